/*
 * Hosts the match report flow. start launches it with a match id and a starting step. onCreate
 * fetches the report for that id and pushes it into a BehaviorSubject that the step fragments
 * subscribe to through getMatch. getFragment picks the first fragment from the step extra. finish
 * always reports RESULT_OK to the caller.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchReportResult;

import io.caldeno.android.ui.UpperActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ApiCallUtils;

import timber.log.Timber;

/**
 * Child screens read the report through getMatch(), so they must run inside this activity or a
 * subclass.
 */
public class ReportActivity extends UpperActivity {
	private static final String MATCH_ID = "match_id";
	private static final String STEP = "step";

	/**
	 * Starts with an empty result, so subscribers get a value at once. Because a BehaviorSubject
	 * replays its latest value, a fragment that subscribes after the fetch still receives the
	 * loaded report.
	 */
	private BehaviorSubject<MatchReportResult> match = BehaviorSubject.createDefault(new MatchReportResult());
	public BehaviorSubject<MatchReportResult> getMatch() {
		return match;
	}

	public static final int STEP_SCORE = 1;
	public static final int STEP_VOTE = 2;
	public static final int STEP_GOAL = 3;

	public static void start(Fragment fragment, int matchId, int requestCode) {
		// Begins at the score step when no step is given.
		start(fragment, matchId, STEP_SCORE, requestCode);
	}

	public static void start(Fragment fragment, int matchId, int step, int requestCode) {
		Intent intent = new Intent(fragment.getActivity(), ReportActivity.class);
		intent.putExtra(MATCH_ID, matchId);
		intent.putExtra(STEP, step);

		fragment.startActivityForResult(intent, requestCode);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads -1 when the intent carries no int extra under this key.
		final int matchID = getIntent().getIntExtra(MATCH_ID, -1);

		// The subscription is kept so that onDestroy can dispose it if the activity closes before
		// the fetch ends. Errors are only logged, and the subject then keeps its empty value.
		this.disposable = ApiCallUtils.Companion.apiCall(this, () -> new MatchesApi().getReport(matchID))
				.map((retval) -> (MatchReportResult)retval)
				.subscribe((retval) -> {
					// The id is copied onto the result because fragments later read it from the
					// result when saving.
					retval.setMatchId(matchID);
					match.onNext(retval);
				}, Timber::e);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (disposable != null && !disposable.isDisposed())
			disposable.dispose();
	}
	/**
	 * Holds the report fetch started in onCreate, and stays null until then.
	 */
	private Disposable disposable;

	@Override
	public @NonNull
	Fragment getFragment() {
		// Any step value other than the three constants throws when the first fragment is
		// requested.
		final int startStep = getIntent().getIntExtra(STEP, STEP_SCORE);
		switch (startStep) {
			case STEP_SCORE:
				return ReportScoreFragment.newInstance();

			case STEP_VOTE:
				return ReportVoteFragment.newInstance();

			case STEP_GOAL:
				return ReportGoalsFragment.newInstance();

			default:
				throw new RuntimeException("Can't guess which step to start.");
		}
	}

	@Override public void finish() {
		// Every finish reports RESULT_OK, so the caller always sees success.
		setResult(RESULT_OK);
		super.finish();
	}

	@Override
	public int getActivityTitle() {
		return R.string.match_report;
	}
}
