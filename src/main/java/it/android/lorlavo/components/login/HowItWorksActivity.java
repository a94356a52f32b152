/*
 * Walkthrough of five pages shown in a ViewPager with a dot indicator. The pages come from
 * HowItWorksAdapter. On each page change the root background takes the same color that page paints
 * itself, so the area around the page matches it. The get-in button simply closes the activity,
 * and the tab-related overrides return null or zero.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseActivity;

import me.relex.circleindicator.CircleIndicator;

/**
 * Wizard pages explaining how the app works.
 */
public class HowItWorksActivity extends AppBaseActivity {

    /**
     * Kept as a field so the page change listener can recolor it.
     */
    private View rootView;

    public static void start(final Activity activity) {

        final Intent intent = new Intent(activity, HowItWorksActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onContentViewSet(final Bundle savedInstanceState) {

        rootView = findViewById(R.id.guide_container);
        // Page 0's color is set here directly, since the listener only reacts to later page
        // selections.
        rootView.setBackgroundColor(getResources().getColor(R.color.wizard_blue));
        ViewPager viewPager = findViewById(R.id.home_guide_pager);
        CircleIndicator circleIndicator = findViewById(R.id.indicator);
        AppCompatButton acceptButton = findViewById(R.id.get_in);
        acceptButton.setOnClickListener(v -> finish());
        viewPager.setAdapter(new HowItWorksAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // These colors mirror the ones HowItWorksAdapter gives each position; for example,
                // position 2 uses lawn_green in both. Changing one side alone makes the surround
                // differ from the page. A position outside 0 to 4 keeps the current color.
                switch (position) {
                    case 0:
                        rootView.setBackgroundColor(getResources().getColor(R.color.wizard_blue));
                        break;
                    case 1:
                        rootView.setBackgroundColor(getResources().getColor(R.color.pumpkin_orange));
                        break;
                    case 2:
                        rootView.setBackgroundColor(getResources().getColor(R.color.lawn_green));
                        break;
                    case 3:
                        rootView.setBackgroundColor(getResources().getColor(R.color.colorButton));
                        break;
                    case 4:
                        rootView.setBackgroundColor(getResources().getColor(R.color.pumpkin_orange));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Attached after setAdapter, so the indicator finds the adapter's five pages.
        circleIndicator.setViewPager(viewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.home_guide_fragment;
    }

    @Override
    public int getActivityTitle() {
        return R.string.app_name;
    }

    /**
     * This screen has no tab fragments; with getTabCount and getTitleForPage it returns empty
     * values.
     */
    @Override
    public Fragment getFragmentForPage(int position) {
        return null;
    }

    @Override
    public int getTabCount() {
        return 0;
    }

    @Override
    public String getTitleForPage(int position) {
        return null;
    }
}
