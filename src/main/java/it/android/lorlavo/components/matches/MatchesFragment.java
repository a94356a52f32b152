/*
 * The matches tab. A MatchesListFragment lives inside the fl container and is replaced whenever
 * the tab becomes visible in the pager, the filters turn active, or a date is picked or reset.
 * Between onStart and onStop the fragment listens on EventBus for the MatchItemsResult that the
 * list posts, and uses it to switch the date and filter icons. The date string chosen here is the
 * only value passed down to each new list.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.caldeno.android.ui.FragmentVisibleOnViewPager;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.FiltersImageButton;
import it.android.lorlavo.ui.UserLocationTextView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchesFragment extends AppBaseFragment implements
        DatePickerDialog.OnDateSetListener,
        FragmentVisibleOnViewPager {
    public static MatchesFragment newInstance() {
        Bundle b = new Bundle();

        MatchesFragment fragment = new MatchesFragment();
        fragment.setArguments(b);
        return fragment;
    }
    private Unbinder unbinder;

    /**
     * The last picked day, used to preselect the picker. Null means the picker opens on today.
     */
    private Calendar lastDateSet;
    @BindView(R.id.date_filter)
    ImageView dateFilter;
    @BindView(R.id.filters)
    FiltersImageButton filters;
    /**
     * Starts empty and becomes null after a reset. Either way it is passed to the list unchanged.
     */
    private String date = "";

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started means a result posted while the fragment is stopped does
        // not update its icons.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.matches_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound filters, so the view is available here.
        handleFiltersChange();
    }

    private void handleFiltersChange() {
        filters.setIncludeMatches(true);
        // The listener reloads only when the filters report active. An inactive report is ignored.
        filters.setListener(active -> {
            if (!active) return;

            loadMatches();
        });
    }

    private void loadMatches() {
        // Replacing keeps a single list in the container. Allowing state loss lets a reload
        // triggered after the state is saved go through instead of throwing.
        getChildFragmentManager().
                beginTransaction()
                .replace(R.id.fl, MatchesListFragment.newInstance(date))
                .commitAllowingStateLoss();
    }

    private void setFiltersActiveStatus(MatchItemsResult matches) {
        filters.setActive(matches.hasFilters());
    }

    private void setDateActiveStatus(MatchItemsResult matches) {
        if (matches.hasDateFilter())
            dateFilter.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_date_filter_active));
        else
            dateFilter.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_date_range));
    }

    /**
     * Delivered on the main thread because it changes image views. The list posts this event from
     * inside its data pipeline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchesResponse(MatchItemsResult matches) {
        setDateActiveStatus(matches);
        setFiltersActiveStatus(matches);
    }

    @OnClick(R.id.date_filter)
    public void onDateFilterClick() {
        // Reopens the picker on the day chosen last, or on today if none was chosen.
        Calendar c = lastDateSet;
        if (c == null)
            c = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // The cancel button becomes a reset. Cancelling clears both the remembered day and the
        // date string, then reloads the list without a date.
        dpd.setCancelText(R.string.matches_reset_date);
        dpd.setOnCancelListener(
                (dialogInterface) -> {
                    lastDateSet = null;
                    date = null;
                    loadMatches();
                }
        );

        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.address)
    public void viewAsMap() {
        // Tapping the address opens the matches map.
        MatchesMapActivity.Companion.start((AppCompatActivity) getActivity());
    }

    @BindView(R.id.address)
    UserLocationTextView address;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() { return "matches"; }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        lastDateSet = Calendar.getInstance();
        lastDateSet.set(Calendar.YEAR, year);
        lastDateSet.set(Calendar.MONTH, monthOfYear);
        lastDateSet.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The picker's month is zero-based, so it is shifted by one, and no number is zero-padded.
        // For example, monthOfYear 0 with dayOfMonth 5 gives year-1-5.
        date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        loadMatches();
    }

    @Override
    public void onVisibleInViewPager() {
        // Each time the tab is shown, a fresh list is loaded and the address view is initialised
        // with the activity.
        loadMatches();
        address.init(getActivity());
    }
}
