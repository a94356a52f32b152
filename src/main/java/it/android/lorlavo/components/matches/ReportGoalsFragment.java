/*
 * Lets the user enter their own goals and the goals of the other players in a reported match, then
 * saves them. Once the host activity emits a report, the other players of both sides fill a
 * two-section list, and the user's spinner is preselected. Confirm sends the report and the chosen
 * own goal count, then moves to voting or closes. The no-remember button skips saving. Confirm and
 * no-remember do nothing until a report has arrived, and the host must be a ReportActivity.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchReportResult;
import com.lorlavo.sdk.models.Player;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.MaterialSpinnerGoalsAdapter;
import it.android.lorlavo.ui.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import travel.ithaka.android.horizontalpickerlib.PickerLayoutManager;

/**
 * The picker scroll callback only shows a toast with the view.
 */
public class ReportGoalsFragment extends AppBaseFragment implements PickerLayoutManager.onScrollStopListener {
	public static ReportGoalsFragment newInstance() {
		Bundle args = new Bundle();

		ReportGoalsFragment fragment = new ReportGoalsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.rv_other)
	RecyclerView rvOther;
	@BindView(R.id.iv_arrow)
	ImageView arrow;
	@BindView(R.id.your_goals)
	MaterialSpinner yourGoals;
	/**
	 * Example: one side with two other players A and B, and the other with C, D and E, gives
	 * [null, A, B, null, C, D, E], with headers at positions 0 and 3.
	 */
	ArrayList<Object> items = new ArrayList<>();
	Unbinder unbinder;
	/**
	 * Stays -1 until the spinner reports a selection. Then it holds the selected position, which
	 * equals the goal count.
	 */
	private int userGoals = -1;
	/**
	 * Null until the first report arrives. The click handlers check it before using it.
	 */
	MatchReportResult result;
	private MaterialDialog progressDialog;

	public ReportGoalsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.report_goals_fragment, container, false);
		// Kept so that onDestroyView can release the bound views.
		unbinder = ButterKnife.bind(this, v);

		return v;
	}

	@Override protected String getScreenName() {
		return "matches/id/report/points";
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		rvOther.setNestedScrollingEnabled(false);
		// Uses the same 0 to 16 choices as the player rows, so a position means that number of
		// goals.
		yourGoals.setAdapter(new MaterialSpinnerGoalsAdapter(getActivity(), R.layout.spinner, PlayerAdapter.GoalsChoices));
		yourGoals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				userGoals = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// empty
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Made non-cancelable so the user cannot dismiss it while a save is running.
		progressDialog = UiUtils.INSTANCE.getProgressDialog(getActivity());
		progressDialog.setCancelable(false);

		// The list of other players starts hidden, with the down arrow shown.
		showOthers(false);

		// The filter skips the initial empty result from the subject, so this body runs only for
		// results that carry a report.
		addSubscription(
				((ReportActivity)getActivity()).getMatch()
						.filter(x -> x.getReport() != null)
						.subscribe(matching -> {
							result = matching;
							Player[] others1 = result.getReport().getSide1().getPlayersExcludingMe();
							Player[] others2 = result.getReport().getSide2().getPlayersExcludingMe();

							List<Player> one = Arrays.asList(others1);
							List<Player> two = Arrays.asList(others2);

							// Each null becomes a team header row in PlayerAdapter, placed before
							// that team's players.
							items.add(null);
							items.addAll(one);
							items.add(null);
							items.addAll(two);

							final int points = result.getReport().getMyPoints();
							// Own points are shifted by one before selection, while -1 is passed
							// unchanged. For example, 2 points selects index 3.
							final int index = points > -1 ? points + 1 : points;
							yourGoals.setSelection(index);

							// The list and its adapter are set only here, once the players and
							// both team names are known.
							rvOther.setLayoutManager(new LinearLayoutManager(getContext()));
							rvOther.setAdapter(new it.android.lorlavo.components.matches.PlayerAdapter(items, result.getReport().getSide1().getName(), result.getReport().getSide2().getName()));
						}, Timber::e));
	}


	@OnClick(R.id.iv_arrow)
	public void onArrowClick() {
		// Shows the list when it is not visible, and hides it otherwise.
		showOthers(rvOther.getVisibility() != View.VISIBLE);
	}

	private void showOthers(boolean show) {
		if (!show) {
			Glide.with(getActivity()).load(R.drawable.ic_keyboard_arrow_down).into(arrow);
			rvOther.setVisibility(View.GONE);
		} else {
			Glide.with(getActivity()).load(R.drawable.ic_keyboard_arrow_up).into(arrow);
			rvOther.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void selectedView(View view) {
		Toast.makeText(getContext(), String.valueOf(view), Toast.LENGTH_SHORT).show();
	}

	@OnClick(R.id.confirm)
	public void onConfirmClick() {
		if (result == null)
			return;
		progressDialog.show();
		// The save sends the match id saved by the activity, the report object, and userGoals,
		// which is still -1 if nothing was picked.
		addSubscription(boolApiCall(() -> new MatchesApi().savePoints(result.getMatchId(), result.getReport(), userGoals))
				.subscribe(x -> {
					// The dialog is dismissed in both the success and error paths, so it never
					// stays open after the call ends.
					progressDialog.dismiss();

					// A false answer leaves the user on this screen without a message.
					if (!x.isTrue())
						return;

					proceed();
				}, (e) -> {
					Timber.e(e);
					progressDialog.dismiss();
				}));
	}

	private void proceed() {
		// Moves on to the vote step when allowed. Otherwise it closes the activity with RESULT_OK.
		if (result.getMe().canReportVotes()) {
			// The vote step replaces this fragment inside the same activity, so it keeps reading
			// the same shared report.
			replaceFragment(ReportVoteFragment.newInstance(), "ReportVoteFragment");
		} else {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	/**
	 * Moves on without saving any goals, once a report has been loaded.
	 */
	@OnClick(R.id.noremember)
	public void onNoRememberConfirm() {
		if (result == null)
			return;
		proceed();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding clears the view fields, and the progress dialog is dismissed so it does not
		// outlive the view.
		unbinder.unbind();

		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
}
