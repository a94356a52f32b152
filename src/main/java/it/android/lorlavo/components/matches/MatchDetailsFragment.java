/*
 * Shows one match as a single-row list and turns the adapter's click callbacks into API calls,
 * dialogs and screen launches. The hosting MatchActivity pushes matches through its observable.
 * Each emission replaces the stored match, reloads the list and requests a new fluid ad, which is
 * handed to the adapter once it loads. Actions that change server state (follow, subscribe,
 * unsubscribe, undo, admin actions) end in refreshMatch, which asks the activity to reload. The
 * updated match then returns through the same stream and redraws the list. Child activities
 * started for a result report back in onActivityResult, which also triggers that reload.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.SubscriptionsApi;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchSubscription;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.User;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.common.PlayerRemove;
import it.android.lorlavo.components.matches.invites.InviteActivity;
import it.android.lorlavo.components.structures.StructureDetailActivity;
import it.android.lorlavo.components.user.ProfileActivity;
import it.android.lorlavo.models.MatchToken;
import it.android.lorlavo.sdk.nulls.NullMatch;
import it.android.lorlavo.ui.AppListFragment;
import it.android.lorlavo.ui.UiUtils;

import java.util.ArrayList;
import java.util.Map;

import timber.log.Timber;

/**
 * Fragment con la recycler view dei dettagli del match.
 *
 */
public class MatchDetailsFragment extends AppListFragment<Match> implements MatchDetailsAdapter.MatchDetailsClickListener {

    /**
     * Subscription to the activity's match stream. It is replaced in onActivityCreated and
     * disposed in onDestroy, so an old stream no longer calls back into this fragment.
     */
    private Disposable disposable;

    /**
     * Latest match from the activity stream, null until the first emission. The click handlers
     * below dereference it without a null check.
     */
    private Match match;
    /**
     * Replaced each time getAdapter builds a new adapter. tryAddNativeAdEntry adds the loaded ad
     * to whichever adapter is current at that moment.
     */
    private MatchDetailsAdapter matchDetailsAdapter;
    /**
     * Ignores extra follow taps while a follow or unfollow request is in flight. It is reset in
     * both the success and the error callback.
     */
    private boolean postingFollow = false;

    /**
     * Ad view for the current match. It is destroyed and rebuilt for every new match and destroyed
     * again in onDestroy.
     */
    private PublisherAdView publisherAdView;

    /**
     * Request codes that route child-activity results in onActivityResult. RC_REPORT and
     * RC_FOLLOWERS share the same handling.
     */
    private static final int RC_SUBSCRIBE = 1001;
    private static final int RC_REPORT = 1002;
    private static final int RC_FOLLOWERS = 1003;

    /**
     * Trasforma un oggetto match in una lista di oggetti per essere mostrato nel recycler
     *
     * @return Lista con il match, vuota se il match non è disponibile
     */
    @Override
    public Flowable<Iterable<Match>> retrieveData() {
        // The list is filled from the current match when this method is called, not when the
        // Flowable is subscribed. A later match change needs another call.
        ArrayList<Match> data = new ArrayList<>();
        // A NullMatch is treated like null: both give an empty list instead of a row for a
        // placeholder.
        if (getMatch() != null && ! (getMatch() instanceof NullMatch)) {
            data.add(getMatch());
        }
        return Flowable.fromCallable(() -> data);
    }

    public static MatchDetailsFragment newInstance() {
        // The arguments bundle stays empty because the match comes from the hosting activity's
        // stream, not from arguments.
        Bundle args = new Bundle();
        MatchDetailsFragment fragment = new MatchDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Match getMatch() {
        return match;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Disposing first means a repeated call does not leave the earlier subscription alive
        // alongside the new one. Two live subscriptions would reload twice per emission.
        if (disposable != null) disposable.dispose();
        // The cast requires the host to be MatchActivity; any other host makes this line throw
        // ClassCastException.
        disposable = ((MatchActivity) getActivity())
                .getMatchObservable()
                .subscribe(match -> {
                    this.match = match;
                    Timber.v("New data in: reloading!");
                    // The reload and the ad request run for every emission, including those caused
                    // by refreshMatch after a user action.
                    loadData();
                    loadAds();
                }, Timber::e);
    }

    private void loadAds() {
        // The previous ad view is destroyed before it is replaced, so only one ad view is live per
        // match.
        if (publisherAdView != null) publisherAdView.destroy();
        publisherAdView = new PublisherAdView(getActivity().getApplicationContext());
        String adUnitId = getString(R.string.ad_unit_id_match_detail);
        publisherAdView.setAdUnitId(adUnitId);
        // FLUID lets the ad take its height from its content at the width it is laid out with.
        publisherAdView.setAdSizes(AdSize.FLUID);

        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Timber.v("NativeAd loaded");
                // The ad reaches the list only after a successful load. A failed load is only
                // logged and leaves the list without an ad row.
                tryAddNativeAdEntry();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Timber.e("NativeAd failed to load: %d", i);
            }
        });

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        // Key/value pairs supplied by the match become custom targeting on the request. A null or
        // empty map adds none, and a map with two entries adds two targeting keys.
        Map<String, String> dfpValues = match.getDfpValues();
        if (dfpValues != null && dfpValues.size() > 0) {
            for (String key : dfpValues.keySet()) {
                builder.addCustomTargeting(key, dfpValues.get(key));
            }
        }

        publisherAdView.loadAd(builder.build());
    }

    private void tryAddNativeAdEntry() {
        // The ad can finish loading after the fragment has been torn down. Below CREATED
        // (INITIALIZED or DESTROYED), the ad is dropped instead of being added to the adapter.
        boolean atLeast = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
        if (atLeast) {
            matchDetailsAdapter.addNativeAd(publisherAdView);
        } else {
            Timber.e("NativeAd stopping trying, current state is not at least CREATED");
        }
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Match> data) {
        // Each call replaces the adapter that tryAddNativeAdEntry writes to.
        this.matchDetailsAdapter = new MatchDetailsAdapter(data, this);
        return matchDetailsAdapter;
    }

    @Override
    protected String getScreenName() {
        return "matches/id/details";
    }

    @Override
    public void onPlayClick(MatchDetailsAdapter.PlayAction action) {
        // An action that matches no case is ignored.
        switch (action) {
            case SUBSCRIBE:
                subscribe();
                break;

            case UNSUBSCRIBE:
                unsubscribe();
                break;

            case UNSUBSCRIBE_UNDO:
                cancelUnsubscribe();
                break;

            case SHOW_DIALOG:
                showDialog();
                break;
        }
    }

    @Override
    public void onOwnerClick(User owner) {
        ProfileActivity.Companion.start(getActivity(), owner.getId());
    }

    private void showDialog() {
        // The dialog offers following instead of subscribing. A true result switches the follow
        // view to the follower label and icon, shows a confirmation and reloads the match. A false
        // result returns before any of that, including the reload.
        String matchId = String.valueOf(getMatch().getId());

        // The follow view is taken from the fragment's root now and updated later, when the follow
        // request completes.
        TextView followText = getView().findViewById(R.id.follow);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.matches_details_you_cannot_subscribe_follow_the_match_for_available_spots_notifications)
                .positiveText(R.string.follow)
                .negativeText(R.string.annul)
                .autoDismiss(true)
                .onPositive((dialog1, which) -> addSubscription(
                        boolApiCall(() -> new MatchesApi().follow(matchId)).subscribe(
                                result -> {
                                    if (!result.isTrue()) return;

                                    if (result.isTrue()) {
                                        followText.setText(R.string.follower);
                                        followText.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                ContextCompat.getDrawable(
                                                        getActivity(),
                                                        R.drawable.ic_following),
                                                null,
                                                null);

                                        new MaterialDialog.Builder(getActivity())
                                                .title(R.string.dialog_title_you_are_follower)
                                                .content(R.string.dialog_description_matches_follower_you_will_receive_updates)
                                                .positiveText(R.string.i_got_it)
                                                .show();
                                    }
                                    refreshMatch();
                                },
                                Timber::e
                        )
                ));
        dialog.show();
    }

    private void subscribe() {
        // The API result is cast to MatchSubscription. On success the confirmation screen opens
        // for a result, which comes back as RC_SUBSCRIBE.
        Flowable<MatchSubscription> request = apiCall(() -> new SubscriptionsApi().subscribeMe(match, null))
                .map(s -> (MatchSubscription) s);

        addSubscription(
                request.subscribe(
                        matchSubscription ->
                                ConfirmSubscriptionActivity.Companion.startForResult(
                                        this, matchSubscription, RC_SUBSCRIBE
                                ),
                        Timber::e
                )
        );
    }

    private void cancelUnsubscribe() {
        // The progress dialog is dismissed in both the success and the error callback. A success
        // also reloads the match; an error is only logged.
        MaterialDialog progress = UiUtils.INSTANCE.getProgressDialog(getActivity());

        progress.show();
        addSubscription(
                apiCall(() -> new SubscriptionsApi().cancelUnsubscribe(match))
                        .subscribe(result -> {
                            progress.dismiss();
                            Timber.i("Completed match subscription flow.");
                            refreshMatch();
                        }, e -> {
                            progress.dismiss();
                            Timber.e(e);
                        })
        );
    }

    private void unsubscribe() {
        // The current user is fetched first because PlayerRemove needs it. The match is reloaded
        // only when the callback reports a removal, and returning null satisfies the callback's
        // return type.
        addSubscription(
                apiCall(() -> new UserApi().getUser())
                        .map(u -> (User) u)
                        .subscribe(user -> PlayerRemove.Companion.remove(getActivity(), match.getId(), user, removed -> {
                            if (removed) refreshMatch();
                            return null;
                        }), Throwable::printStackTrace));
    }

    /**
     * The reloaded match comes back through the observable subscribed in onActivityCreated. That
     * stream reloads the list and the ads.
     */
    private void refreshMatch() {
        ((MatchActivity) getActivity()).loadMatchData(false);
    }

    @Override
    public void onFollowClick(View followClicked) {
        if (postingFollow) return;

        // The flag is set before the request and cleared in both callbacks, so a tap made during
        // the request is dropped by the check above.
        postingFollow = true;
        String matchId = String.valueOf(getMatch().getId());

        TextView followText = followClicked.findViewById(R.id.follow);
        addSubscription(
                        boolApiCall(() -> getMatch().getMe().isFollowing() ?
                                new MatchesApi().unfollow(matchId) : new MatchesApi().follow(matchId))
                        .subscribe(
                                isFollowing -> {
                                    postingFollow = false;

                                    if (!isFollowing.isTrue()) {
                                        followText.setText(R.string.follow);
                                        followText.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                ContextCompat.getDrawable(
                                                        getActivity(),
                                                        R.drawable.ic_not_following
                                                ),
                                                null,
                                                null
                                        );
                                    } else {
                                        followText.setText(R.string.follower);
                                        followText.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                ContextCompat.getDrawable(getActivity(), R.drawable.ic_following),
                                                null,
                                                null
                                        );

                                        // A new MatchesApi decides whether the follower
                                        // confirmation dialog appears.
                                        MatchesApi api = new MatchesApi();
                                        if (api.shouldShowFollowConfirmationDialog()) {
                                            new MaterialDialog.Builder(getActivity())
                                                    .title(R.string.dialog_title_you_are_follower)
                                                    .content(R.string.dialog_description_matches_follower_you_will_receive_updates)
                                                    .positiveText(R.string.i_got_it)
                                                    .show();
                                        }
                                    }

                                    // The reload runs on both outcomes, so the next tap's choice
                                    // between follow and unfollow reads the refreshed match.
                                    refreshMatch();
                                },
                                e -> {
                                    // On error the flag is cleared so taps work again. The label
                                    // keeps its previous state.
                                    postingFollow = false;
                                    Timber.e(e);
                                }
                        )
        );
    }

    @Override
    public void onInviteClick(View view) {
        // A user without invite rights gets an explanation instead of the invite screen.
        if (!match.getMe().canInvite()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.match_private)
                    .content(R.string.dialog_description_you_have_no_rights_to_invite)
                    .positiveText(R.string.i_got_it)
                    .show();
        } else {
            // The cast requires an AppCompatActivity host. The token carries the id, the share URL
            // and the scheduled invite time to the invite screen.
            InviteActivity.Companion.start(
                    (AppCompatActivity) getActivity(),
                    new MatchToken(
                            match.getId(),
                            match.getShareUrl(),
                            match.getScheduledInvitesDatetime())
            );
        }
    }

    @Override
    public void onPlayerClick(Player player) {
        ProfileActivity.Companion.start(getActivity(), player.getUser().getId());
    }

    @Override
    public void onPaymentInfoClick(View view) {
        int title;
        int description;

        // Online-payment matches and matches paid before they start get different title and
        // description pairs.
        if (match.isOnlinePayment()) {
            title = R.string.dialog_title_matches_online_payment;
            description = R.string.dialog_description_matches_online_payment;
        } else {
            title = R.string.dialog_title_matches_price_description;
            description = R.string.dialog_description_matches_you_will_have_to_pay_before_the_match_starts;
        }

        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(description)
                .positiveText(R.string.i_got_it)
                .positiveColor(getResources().getColor(R.color.colorButton))
                .show();
    }

    @Override
    public void onImminentDateTimeClick() {
        int description;
        // Once the imminent time has passed, the dialog switches to the no_refund text.
        if (match.isPastImminentDateTime()) {
            description = R.string.match_details_imminent_datetime_dialog_no_refund;
        } else {
            description = R.string.match_details_imminent_datetime_dialog;
        }
        new MaterialDialog.Builder(getActivity())
                .content(description)
                .positiveText(R.string.i_got_it)
                .positiveColor(getResources().getColor(R.color.colorButton))
                .cancelable(true)
                .show();
    }

    @Override
    public void onShareGrade(Player player) {
        UiUtils.INSTANCE.shareText(getActivity(), player.getShareUrl());
    }

    @Override
    public void onUnreliableInfoClick(View view) {
        int title = R.string.dialog_title_matches_unreliable_users;
        int description = R.string.dialog_content_matches_unreliable_users;

        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(description)
                .positiveText(R.string.i_got_it)
                .positiveColor(getResources().getColor(R.color.colorButton))
                .show();
    }

    @Override
    public void onBenchesInfoClick() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.match_detail_dialog_title_benches_info)
                .content(getString(R.string.match_detail_dialog_content_benches_info, match.getTeamPlayers()))
                .positiveText(R.string.i_got_it)
                .positiveColor(getResources().getColor(R.color.colorButton))
                .show();
    }

    @Override
    public void onCompleteReportClick() {
        // The report screen's result comes back as RC_REPORT and triggers a reload, whatever the
        // result code.
        ReportActivity.start(this, match.getId(), RC_REPORT);
    }

    @Override
    public void onManageClick(View view) {
        AdminMatchActions manage = new AdminMatchActions();
        // The dialog's listener reloads the match after an admin action.
        manage.setListener(() -> refreshMatch());
        manage.show(getFragmentManager(), manage.getTag());
    }

    @Override
    public void onFollowersClick() {
        // Users who cannot invite get the invites follower list, started from the activity with no
        // result. The others get the admin list, started from this fragment for RC_FOLLOWERS so
        // its return reloads the match.
        if (!match.getMe().canInvite()) {
            it.android.lorlavo.components.matches.invites.MatchFollowersActivity.Companion.start(
                    getActivity(),
                    match.getId()
            );
        } else {
            it.android.lorlavo.components.matches.admin.MatchFollowersActivity.Companion.start(
                    this,
                    match.getId(),
                    match.getShareUrl(),
                    RC_FOLLOWERS
            );
        }
    }

    @Override
    public void onStructureClick() {
        StructureDetailActivity.Companion.start(getActivity(), match.getStructure().getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The match stream subscription is disposed and the ad view destroyed here.
        if (publisherAdView != null) publisherAdView.destroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RC_SUBSCRIBE acts only on RESULT_OK. RC_REPORT and RC_FOLLOWERS reload whatever the
        // result code, and any other code is ignored.
        switch (requestCode) {
            case RC_SUBSCRIBE: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                // The snackbar anchors to the organizer view in the activity's layout, not the
                // fragment's.
                View coordinator = getActivity().findViewById(R.id.organizer);
                Snackbar.make(coordinator, getString(R.string.match_subscription_successfull), Snackbar.LENGTH_LONG).show();
                refreshMatch();
                return;
            }
            case RC_REPORT:
            case RC_FOLLOWERS : {
                refreshMatch();
                break;
            }
        }
    }
}
