/*
 * Loads a match once the content view is set and fans the answer out to three BehaviorSubjects
 * that tab fragments and sheets subscribe to through the getters. loadMatchData is public, so a
 * caller can reload, and each reload pushes fresh values to every subscriber. Pending loads are
 * disposed in onDestroy.
 */
package it.android.lorlavo.components.matches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchDetailResult;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;

import io.caldeno.android.ui.UpperTabActivity;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import it.android.lorlavo.R;
import it.android.lorlavo.components.boards.MatchBoardFragment;
import it.android.lorlavo.sdk.nulls.NullMatch;
import it.android.lorlavo.ui.ApiCallUtils;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

/**
 * The match screen: details, roster, grades and board tabs. The match is loaded here and handed to
 * the tabs through the subjects below, which replay the latest value to late subscribers.
 */
public class MatchActivity extends UpperTabActivity {
	/**
	 * Intent extra key holding the match id; start writes it and each load reads it.
	 */
	private static final String MATCH_ID = "match_id";

	/**
	 * Starts with a NullMatch, which the tabs read as "not loaded yet".
	 */
	private final BehaviorSubject<Match> matchObservable = BehaviorSubject.createDefault(new NullMatch());
	/**
	 * No default, so grades subscribers see nothing until the first load. Every load emits a
	 * non-null array.
	 */
	private final BehaviorSubject<Player[]> gradesObservable = BehaviorSubject.create();
	/**
	 * Emits only when the answer has a board, so after a reload without one, subscribers keep the
	 * earlier value.
	 */
	private final BehaviorSubject<MatchDetailResult> boardObservable = BehaviorSubject.create();

	/**
	 * Disposed in onDestroy so a late answer does not update a destroyed activity.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	public static void start(Context context, String matchId) {
		Intent intent = new Intent(context, MatchActivity.class);
		intent.putExtra(MATCH_ID, matchId);
		context.startActivity(intent);
	}

	@Override
	protected void onContentViewSet(Bundle savedInstanceState) {
		super.onContentViewSet(savedInstanceState);
		loadMatchData(true);
	}

	/**
	 * Reloads the match and pushes it, its grades and its board to the tabs. With showProgress a
	 * wait dialog covers the screen until the answer arrives; errors are only logged.
	 */
	public void loadMatchData(boolean showProgress) {
		String matchId = getIntent().getStringExtra(MATCH_ID);
		// Built on every call even when not shown; dismissing a dialog that was never shown has no
		// effect.
		MaterialDialog progress = UiUtils.INSTANCE.getProgressDialog(this);
		if (showProgress) progress.show();

		disposables.add(
				ApiCallUtils.Companion.apiCall(this, () -> new MatchesApi().getDetail(matchId))
						.map(result -> (MatchDetailResult) result)
						.subscribe(result -> {
							progress.dismiss();
							setTitle(result.getMatch().getTitle());
							matchObservable.onNext(result.getMatch());
							// An empty array stands in for missing grades because RxJava 2 rejects
							// null in onNext.
							gradesObservable.onNext(result.getGrades() != null ? result.getGrades() : new Player[0]);
							if (result.getBoard() != null) boardObservable.onNext(result);
						}, e -> {
							progress.dismiss();
							// On failure the subjects keep their previous values, so tabs go on
							// showing the last loaded match.
							Timber.e(e);
						}));
	}

	public Observable<Match> getMatchObservable() {
		return matchObservable;
	}

	public Observable<Player[]> getGradesObservable() {
		return gradesObservable;
	}

	/**
	 * Unlike the other getters this exposes the subject itself, so callers can also push values
	 * into it.
	 */
	public BehaviorSubject<MatchDetailResult> getBoardObservable() {
		return boardObservable;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		disposables.dispose();
	}

	@Override
	public int getTabCount() {
		// Must match the cases 0 to 3 handled in getTitleForPage and getFragmentForPage; any other
		// position throws.
		return 4;
	}

	@Override
	public String getTitleForPage(int position) {
		switch (position) {
			case 0:
				return getString(R.string.match_tab_details);
			case 1:
				return getString(R.string.match_tab_roster);
			case 2:
				return getString(R.string.match_tab_grades);
			case 3:
				return getString(R.string.match_tab_board);
			default:
				throw new RuntimeException("");
		}
	}

	@Override
	public Fragment getFragmentForPage(int position) {
		// Only the roster and grades tabs receive the id; the details and board tabs are created
		// without it.
		String matchId = getIntent().getStringExtra(MATCH_ID);
		switch (position) {
			case 0:
				return MatchDetailsFragment.newInstance();
			case 1:
				return RosterFragment.newInstance(matchId);
			case 2:
				return GradesFragment.newInstance(matchId);
			case 3:
				return MatchBoardFragment.Companion.newInstance();
			default:
				throw new RuntimeException("");
		}
	}
}
