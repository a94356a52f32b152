/*
 * Supplies five fixed walkthrough pages to a ViewPager. Each page inflates the same step layout
 * and fills it with the image, title, description and background color for its position. The
 * inflated view itself is returned as the page key, which is what isViewFromObject and destroyItem
 * rely on.
 */
package it.android.lorlavo.components.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

class HowItWorksAdapter extends PagerAdapter {

  @Override
  public int getCount() {
    // Must agree with the cases in instantiateItem, since any position from 5 upward hits the
    // default branch and throws.
    return 5;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The object is the view instantiateItem returned, so it can be removed from the container as
    // it is.
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(final View view, Object object) {
      // An identity check is enough, because instantiateItem returns the very layout it added as
      // the key.
      return view == object;
  }


  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    View layout = inflater.inflate(R.layout.row_home_guide_step, container, false);
    // Inflated with attachToRoot false and then added by hand, so the page is in the container
    // before instantiateItem returns it.
    container.addView(layout);

    switch (position) {

      // Each case's color matches what HowItWorksActivity sets in onPageSelected for the same
      // position; case 1, for instance, uses pumpkin_orange in both.
      case 0:
        return setWizardStepsUI(layout, R.drawable.ic_guide_1, R.string.home_wizard_find_a_match,
                                R.string.home_wizard_search_a_match, layout.getResources().getColor(R.color.wizard_blue));

      case 1:
      return setWizardStepsUI(layout, R.drawable.ic_guide_2, R.string.home_wizard_subscribe_to_match,
                              R.string.home_wizard_reserve_your_spot, layout.getResources().getColor(R.color.pumpkin_orange));

      case 2:
        return setWizardStepsUI(layout, R.drawable.ic_guide_3, R.string.home_wizard_play_the_match,
                                R.string.home_wizard_play_with_other_users, layout.getResources().getColor(R.color.lawn_green));

      case 3:
        return setWizardStepsUI(layout, R.drawable.ic_guide_4, R.string.home_wizard_vote_players,
                                R.string.home_wizard_give_votes, layout.getResources().getColor(R.color.colorButton));

      case 4:
        return setWizardStepsUI(layout, R.drawable.ic_guide_5, R.string.home_wizard_much_more,
                                R.string.home_wizard_stats_tournaments_structures_events, layout.getResources().getColor(R.color.pumpkin_orange));

        default:
          throw new RuntimeException();

    }
  }
  /**
   * Finds the four views inside this page's own layout, fills them and returns that same layout,
   * which becomes the page key.
   */
  private View setWizardStepsUI(View layout, int imageDrawable, int title, int description, int backgroundColor) {
    ImageView image = layout.findViewById(R.id.image);
    TextView titleText = layout.findViewById(R.id.title);
    TextView descriptionText = layout.findViewById(R.id.description);
    ConstraintLayout backgroundContainer = layout.findViewById(R.id.home_guide_step);
    ImageUtils.setDrawable(image, imageDrawable);
    titleText.setText(title);
    descriptionText.setText(description);
    backgroundContainer.setBackgroundColor(backgroundColor);

    return layout;
  }
}
