/*
 * Shows the roster of one match as a two-column grid. When the fragment becomes visible in the
 * view pager, it subscribes to the host activity's match observable, stores each emitted match and
 * calls loadData. retrieveData then hands that match, as the only list item, to NewRosterAdapter.
 * Adapter and dialog callbacks open action dialogs or result activities, or call the follow and
 * subscription APIs. Several of them finish by calling refreshMatch, which asks the activity to
 * reload, and the next emission redraws the list. The host must be a MatchActivity, because it is
 * cast to one.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.SubscriptionsApi;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchSubscription;
import com.lorlavo.sdk.models.Player;
import com.google.android.material.snackbar.Snackbar;

import io.caldeno.android.ui.FragmentVisibleOnViewPager;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.common.PlayerRemove;
import it.android.lorlavo.components.matches.stats.StatisticsActivity;
import it.android.lorlavo.components.matches.subscriptions.EnrollFriendActivity;
import it.android.lorlavo.ui.AppListFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Fragment which displays the roster of a match.
 * Note: we rely on getActivity to return a MatchActivity
 */
public class RosterFragment extends AppListFragment<Match> implements NewRosterAdapter.RoasterClickListener,FragmentVisibleOnViewPager, RosterActionsFragment.RosterActionsListener,UserProfileRosterActionFragment.Listener {

	/**
	 * Bundle key under which newInstance stores the match id.
	 */
	private final static String ARG_MATCH_ID = "arg_match_id";
	/**
	 * Request codes that onActivityResult uses to tell the two result flows apart, so they must
	 * stay distinct.
	 */
	private final static int REQUEST_CODE_PICK_FRIEND = 1001;

	private final static int RC_SUBSCRIBE = 1002;

	/**
	 * The active subscription to matchObservable. It is replaced on each visibility change and
	 * disposed in onDestroyView, so at most one is live at a time.
	 */
	@Nullable
	Disposable disposable;


	/**
	 * Last match emitted by the observable or restored in onCreate. Click handlers dereference it,
	 * so they assume it has been set.
	 */
	private Match match;

	/**
	 * Taken from MatchActivity in onActivityCreated, or lazily in onVisibleInViewPager if still
	 * null.
	 */
	@Nullable
	private Observable<Match> matchObservable;

	/**
	 * Reused list that retrieveData refills with exactly one element, the current match. It is
	 * created in onActivityCreated.
	 */
	@Nullable
		ArrayList<Match> items;



	public static RosterFragment newInstance(String matchId) {
		Bundle args = new Bundle();
		args.putString(ARG_MATCH_ID, matchId);
		RosterFragment fragment = new RosterFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@NonNull
	@Override
	public Flowable<Iterable<Match>> retrieveData() {
		items.clear();
		items.add(getMatch());
		return Flowable.just(items);
	}

	@Override
	protected void configureRecyclerView(@NonNull RecyclerView recyclerView) {
		super.configureRecyclerView(recyclerView);

		((GridLayoutManager)recyclerView.getLayoutManager()).setSpanSizeLookup(
			new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// the first two positions span the whole row
					return (position >= 2) ? 1 : 2;
				}
			});
	}

	@NonNull
	@Override
	public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(@NonNull ArrayList<Match> items) {
		return new NewRosterAdapter(items, this,false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		items = new ArrayList<Match>();
		// Cast fails unless the host activity is a MatchActivity.
		matchObservable = ((MatchActivity) getActivity()).getMatchObservable();
	}

	@Override
	public void onSaveInstanceState(Bundle instanceState) {
		super.onSaveInstanceState(instanceState);
		if(match != null) {
			// Stores the match as JSON under "match" so that onCreate can rebuild it after
			// recreation, before any new emission arrives.
			instanceState.putString("match", match.toJson());
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null && savedInstanceState.get("match") != null) {
			match = Match.fromJson(savedInstanceState.getString("match"));
		}
	}

	@Override
	public void onPlayerClick(Player player) {
		// Passes the match id and its imminent flag to the dialog, so match must already be
		// loaded.
		UserProfileRosterActionFragment actionsFragment = UserProfileRosterActionFragment.newInstance(player, match.getId(), match.isImminent());
		actionsFragment.setListener(this);
		actionsFragment.show(getFragmentManager(), actionsFragment.getTag());
	}

	@Override
	public void onStatisticsClick(View view) {
		StatisticsActivity.start(getContext(), match);

	}

	@Override
	public void onSubstituteClick(Player player) {
		showSubscribeOptions(player);
	}

	@Override
	public void onBalanceClick() {
	}


	/**
	 * Shared by onSubstituteClick and onSubstitute: opens the roster actions sheet for this
	 * player, with this fragment as its listener.
	 */
	private void showSubscribeOptions(Player player) {
		RosterActionsFragment actionsFragment = RosterActionsFragment.newInstance(match, player);
		actionsFragment.setListener(this);
		actionsFragment.show(getFragmentManager(), actionsFragment.getTag());
	}

	@Override
	public void onRequestInvite(View view) {
		// Sends a follow request for the match. On success it reloads the match through the
		// activity; errors are only logged.
		addSubscription(
				boolApiCall(() -> new MatchesApi().follow(String.valueOf(match.getId())))
						.subscribe(
						(bool) -> refreshMatch(),
						(ex) -> Timber.e(ex)
				));
	}

	/**
	 * Reload with false; the fresh match reaches this fragment through the disposable
	 * subscription, if one is active.
	 */
	private void refreshMatch() {
		((MatchActivity) getActivity()).loadMatchData(false);
	}

	public Match getMatch() {
		return match;
	}



	private void goToSubscription(final MatchSubscription subscription) {
		// The result returns under RC_SUBSCRIBE, where success shows a snackbar and reloads the
		// match.
		ConfirmSubscriptionActivity.Companion.startForResult(this, subscription, RC_SUBSCRIBE);
	}



	@Override
	public void onSubscribeMe(@NonNull Player me) {
		// Subscribes the current user to the player slot, casts the result to MatchSubscription
		// and opens the confirmation screen. Failures are logged only.
		addSubscription(
				apiCall(() -> new SubscriptionsApi().subscribeMe(match, me))
				.map(res -> (MatchSubscription)res)
				.subscribe(
						(result) -> {
							goToSubscription(result);
						},
						(ex) -> {
							Timber.e(ex);
						})
		);
	}

	@Override
	public void onSubscribeFriend(@NonNull Player otherPlayer) {
		pickFriend(otherPlayer);
	}

	@Override
	public void onRemove(@NonNull Player otherPlayer) {
		// The match is reloaded only when the removal callback reports true.
		PlayerRemove.Companion.remove(getActivity(), match.getId(), otherPlayer.getUser(), removed -> {
			if(removed) {
				refreshMatch();
			}
			return null;
		});
	}

	@Override
	public void onEnrollFriendClick(Player player) {
		pickFriend(player);
	}

	@Override
	public void onSubscribeClick(Player player) {
		onSubscribeMe(player);
	}

	private void pickFriend(Player vacantPlayer) {
		// Builds a partial subscription holding only the vacant player and the match.
		// EnrollFriendActivity returns the completed one as JSON under "ms", which
		// onActivityResult reads.
		MatchSubscription matchSubscription = new MatchSubscription();
		matchSubscription.setPlayer(vacantPlayer);
		matchSubscription.setMatch(match);
		EnrollFriendActivity.startForResult(this, REQUEST_CODE_PICK_FRIEND,matchSubscription);
	}

	@Override
	public void onSubstitute(Player player) {
		showSubscribeOptions(player);
	}

	@Override
	public void onChangeRole(Player player) {
		ChangeRoleDialog dialog = ChangeRoleDialog.Companion.newInstance(player, match);
		// Reload and snackbar happen only when the dialog reports a change.
		dialog.setListener((changed) -> {
			if(changed) {
				refreshMatch();
				showSnackbar(R.string.match_roster_role_changed, 0);
			}
		});
		dialog.show(getFragmentManager(), "");

	}

	//region Fragment Lifecycle
	@Override
	public void onVisibleInViewPager() {
		super.onVisibleInViewPager();
		if (matchObservable == null) {
			matchObservable = ((MatchActivity) getActivity()).getMatchObservable();
		}


		// Disposes the previous subscription so that repeated visibility callbacks do not stack
		// listeners.
		if (disposable != null) {
			disposable.dispose();
		}
		// Waits 300 ms on the io scheduler, then switches to the main thread. Each emission
		// replaces match and reloads the list.
		disposable = matchObservable
				.delay(300, TimeUnit.MILLISECONDS, Schedulers.io())//waits for viewpager to complete the animation
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(match -> {
					this.match = match;
					loadData();
				}, Timber::e);
	}

	@Override
	public void onDestroyView() {
		// Stops emissions from updating a view that has been torn down. The field is nulled so
		// onVisibleInViewPager starts fresh.
		if (disposable != null) {
			disposable.dispose();
			disposable = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case RC_SUBSCRIBE:
				if(resultCode != Activity.RESULT_OK) {
					Timber.v("Subscription was not completed");
				} else {
					// The snackbar is anchored on R.id.organizer in the activity's layout, so the
					// call needs that view to be present.
					Snackbar.make(getActivity().findViewById(R.id.organizer), getString(R.string.match_subscription_successfull), Snackbar.LENGTH_SHORT).show();

					refreshMatch();
				}
				break;
			case REQUEST_CODE_PICK_FRIEND:
				// Friend enrollment takes two steps: a cancelled pick returns here, while a
				// completed one subscribes the chosen user and then opens confirmation, which
				// reports back under RC_SUBSCRIBE.
				if(resultCode != Activity.RESULT_OK)

				{
					return;
				}
				final MatchSubscription ms = MatchSubscription.fromJson(data.getStringExtra("ms"));
				addSubscription(
						apiCall(() -> new SubscriptionsApi().subscribeFriend(match, ms.getPlayer(), ms.getUser()))
								.map(res -> (MatchSubscription)res)
								.subscribe(
										(result) -> {
											goToSubscription(result);
										},
										(ex) -> {
											Timber.e(ex);
										})
				);
				break;
		}
	}

	//endregion

	@Override
	protected int getColumnsCount() {
		// Must match the span of 2 used in configureRecyclerView for full-width rows.
		return 2;
	}

	@Override
	protected String getScreenName() {
		return "matches/id/roster";
	}
}
