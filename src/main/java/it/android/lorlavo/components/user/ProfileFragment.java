/*
 * Shows a user profile supplied by the host ProfileActivity. Each onResume subscribes to the
 * activity's user stream, and every result that carries a user is stored in user and drawn by
 * setUI. The buttons act on that stored result. Chat creates a board and opens it, star and bell
 * toggle follow and pursue on the server and then ask the activity to reload, and other links open
 * follower lists, warnings, settings or the actions sheet. Sports stats become tabs that each show
 * a child fragment, and recent board activity fills a list whose taps run actions.
 */
package it.android.lorlavo.components.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.BoardsApi;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.UserProfileResult;
import com.lorlavo.sdk.models.Board;
import com.lorlavo.sdk.models.UserSportStats;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import it.android.lorlavo.R;
import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.components.boards.BoardActivity;
import it.android.lorlavo.components.boards.BoardItemActionsFragment;
import it.android.lorlavo.components.home.NotificationsAdapter;
import it.android.lorlavo.components.matches.SportsDetailsFragment;
import it.android.lorlavo.components.settings.SettingsActivity;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.ImageUtils;

import java.util.Arrays;

import timber.log.Timber;

public class ProfileFragment extends AppBaseFragment {

    /**
     * Released in onDestroyView, because the bound views belong to that view.
     */
    private Unbinder unbinder;

    @BindView(R.id.nfollower) TextView followerCount;
    @BindView(R.id.nfollowing) TextView followingCount;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.alert) View alert;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.last_activities) View lastActivities;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.sports) View sports;
    @BindView(R.id.progress_bar) View progressBar;
    @BindView(R.id.main) View main;
    @BindView(R.id.more) TextView more;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.user_picture) ImageView userPicture;
    @BindView(R.id.modify_profile) AppCompatButton modifyProfile;
    @BindView(R.id.actions_container) ConstraintLayout actionsContainer;
    @BindView(R.id.star) TextView star;
    @BindView(R.id.bell) TextView bell;

    public ViewGroup container;

    /**
     * Null until the first user arrives, yet click handlers read it without a check, so they
     * assume data has already loaded.
     */
    private UserProfileResult user;
    /**
     * The current subscription to the activity's user stream, which each resume replaces.
     */
    private Disposable disposable;

    /**
     * These guards ignore repeat taps while a call is running, and they are reset on both success
     * and error so a failed call does not lock the button.
     */
    private boolean creatingChat = false;
    private boolean postingFollow = false;
    private boolean postingPursuing = false;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_activity, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribing on every resume redraws the profile after returning from another screen.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops user updates from arriving after the fragment is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void loadData() {
        // The old subscription is dropped first, so repeated resumes never leave two subscribers
        // drawing into the same views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((ProfileActivity) getActivity()).getUser().filter(user -> {
            // Results without a user are skipped, so setUI and the click handlers always see one.
            return user.getUser() != null;
        }).subscribe(u -> {
            this.user = u;
            setUI(u);
        }, Timber::e);
    }

    @OnClick(R.id.chat)
    public void onChatClick() {
        // Chat does nothing on one's own profile or while a create call is already in flight.
        if (user.getUser().getMe().isMyself()) {
            return;
        }
        if (creatingChat) {
            return;
        }
        creatingChat = true;
        // On success the new board's id and title open BoardActivity, and the guard flag is
        // cleared on either outcome.
        addSubscription(apiCall(() -> new BoardsApi().create(user.getUser().getId()))
                .map(result -> (Board) result)
                .subscribe(board -> {
            creatingChat = false;
            BoardActivity.Companion.start(getActivity(), board.getId(), board.getTitle(), null);
        }, e -> {
            creatingChat = false;
            Timber.e(e);
        }));
    }

    @OnClick(R.id.follow)
    public void onFollowClick() {
        if (postingFollow) {
            return;
        }
        postingFollow = true;
        addSubscription(boolApiCall(() -> {
            final UserApi api = new UserApi();
            // The local following state picks between unfollow and follow, and the boolean result
            // is then taken as the new following state.
            return user.getUser().getMe().isFollowing() ? api.unfollow(user.getUser().getId())
                    : api.follow(user.getUser().getId());
        }).subscribe(r -> {
            postingFollow = false;
            // The local state and the icon update at once from r, and loadUser asks the activity
            // to fetch fresh data, which comes back through the stream subscribed in loadData.
            user.getUser().getMe().setFollowing(r.isTrue());
            setStarIcon(r.isTrue());
            ((ProfileActivity) getActivity()).loadUser();
        }, e -> {
            postingFollow = false;
            Timber.e(e);
        }));
    }

    private void setStarIcon(final boolean isFollowing) {
        // On one's own profile the star is only disabled and keeps whatever icon it had.
        if (user.getUser().getMe().isMyself()) {
            star.setEnabled(false);
            return;
        }
        if (isFollowing) {
            star.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_following), null, null);
        } else {
            star.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_not_following), null, null);
        }
    }

    @OnClick(R.id.notify)
    public void onNotifyClick() {
        if (postingPursuing) {
            return;
        }
        postingPursuing = true;
        addSubscription(boolApiCall(() -> {
            final UserApi api = new UserApi();
            // Same pattern as follow: the local pursuing state chooses unpursue or pursue, and the
            // result drives the bell.
            return user.getUser().getMe().isPursuing() ? api.unpursue(user.getUser().getId())
                    : api.pursue(user.getUser().getId());
        }).subscribe(r -> {
            postingPursuing = false;
            user.getUser().getMe().setPursuing(r.isTrue());
            setBellIcon(r.isTrue());
            ((ProfileActivity) getActivity()).loadUser();
        }, e -> {
            postingPursuing = false;
            Timber.e(e);
        }));
    }

    /**
     * Despite the parameter's name, callers pass the pursuing state here.
     */
    private void setBellIcon(final boolean isFollowing) {
        if (user.getUser().getMe().isMyself()) {
            bell.setEnabled(false);
            return;
        }
        if (isFollowing) {
            bell.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_notifications_active_profile), null, null);
        } else {
            bell.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_notifications_none_profile), null, null);
        }
    }

    @OnClick(R.id.more)
    public void onOtherOptionsClick() {
        // Passing true shows the add-to-list row and lets the sheet reload the user through
        // ProfileActivity after a block change.
        final ProfileActionsFragment fragment = ProfileActionsFragment.newInstance(user.getUser(), true);
        // The listener ignores whether the user was blocked or unblocked and only shows a success
        // message.
        fragment.setListener(b -> showSnackbar(R.string.operation_successful));
        fragment.show(getFragmentManager(), fragment.getTag());
    }

    @OnClick({R.id.nfollowing, R.id.follow_data_following})
    public void onFollowingClick() {
        // The string chooses which list FollowerActivity opens: "following" here and "followers"
        // in the method below.
        FollowerActivity.Companion.start((AppCompatActivity) getActivity(), user.getUser().getId(), "following");
    }

    @OnClick({R.id.nfollower, R.id.follow_data_followers})
    public void onFollowersClick() {
        FollowerActivity.Companion.start((AppCompatActivity) getActivity(), user.getUser().getId(), "followers");
    }

    @OnClick(R.id.modify_profile)
    public void onModifyProfileClick() {
        final Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.alert)
    public void onAlertClick() {
        // The warnings screen takes the user id as a string.
        UserWarningsActivity.start(getActivity(), String.valueOf(user.getUser().getId()));
    }

    private void setUI(final UserProfileResult userProfileResult) {
        name.setText(userProfileResult.getUser().uiName());
        followerCount.setText(String.valueOf(userProfileResult.getStats().getFollowersUsers()));
        followingCount.setText(String.valueOf(userProfileResult.getStats().getFollowingUsers()));
        address.setText(userProfileResult.getUser().uiLocationAndAge());
        description.setText(userProfileResult.getUser().uiDescription());
        // The text is checked after it is set, so an empty description hides the field instead of
        // leaving a blank row.
        if (description.getText().length() == 0) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
        }
        // The warning view is shown only when the user has warnings.
        alert.setVisibility(userProfileResult.getUser().hasWarnings() ? View.VISIBLE : View.GONE);
        setStarIcon(userProfileResult.getUser().getMe().isFollowing());
        setBellIcon(userProfileResult.getUser().getMe().isPursuing());
        setStats();
        setLastActivities();
        ImageUtils.setAvatar(userPicture, userProfileResult.getUser().uiAvatar());
        progressBar.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
        // On one's own profile the follow and chat actions are hidden and the edit-profile button
        // is shown instead.
        if (userProfileResult.getUser().getMe().isMyself()) {
            actionsContainer.setVisibility(View.GONE);
            modifyProfile.setVisibility(View.VISIBLE);
        }
    }

    private void setStats() {
        // setStats and setLastActivities read the field user, which loadData assigns before
        // calling setUI.
        if (!user.hasStats()) {
            sports.setVisibility(View.GONE);
            return;
        }
        sports.setVisibility(View.VISIBLE);
        final TabLayout tabLayout = getView().findViewById(R.id.tabs);
        final UserSportStats[] sportsStats = user.getStats().getSportsStats();
        // Tabs are rebuilt only when their count differs from the number of sports. For example, 3
        // tabs and 3 sports means a reload keeps the current tabs and child fragment.
        if (tabLayout.getTabCount() == sportsStats.length) {
            return;
        }
        // The old listener is removed before the tabs are rebuilt, so it cannot react to the new
        // tabs.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (final UserSportStats stat : sportsStats) {
            tabLayout.addTab(tabLayout.newTab().setText(stat.getSport().uiName()));
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first new tab does not fire it. That is why the selected tab's fragment is shown
        // explicitly below.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes the sports array, because tabs were added in the
                // array's order.
                final SportsDetailsFragment fragment = SportsDetailsFragment.newInstance(user.getStats().getSportsStats()[tab.getPosition()], String.valueOf(user.getUser().getId()));
                // replace keeps a single stats fragment in the frame, tagged for example "stats_2"
                // for the third tab. commitAllowingStateLoss also lets the commit proceed after
                // the state has been saved.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.sport_stats_frame, fragment, String.format("stats_%d", tab.getPosition()))
                        .commitAllowingStateLoss();
            }

        });
        // Shows the stats for whichever tab is selected right after the rebuild, normally the
        // first one.
        final SportsDetailsFragment fragment = SportsDetailsFragment.newInstance(user.getStats().getSportsStats()[tabLayout.getSelectedTabPosition()], String.valueOf(user.getUser().getId()));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.sport_stats_frame, fragment, String.format("stats_%d", tabLayout.getSelectedTabPosition()))
                .commitAllowingStateLoss();
    }

    private void setLastActivities() {
        if (!user.hasBoardActivities()) {
            lastActivities.setVisibility(View.GONE);
            return;
        }

        // Nested scrolling is turned off so the list scrolls along with the outer profile page
        // instead of on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new NotificationsAdapter(Arrays.asList(user.getBoardActivities().getItems()), actions -> {
            // A tap with no actions is ignored, a single action runs directly, and several actions
            // open a sheet to choose from.
            if (actions == null || actions.length == 0) {
                return;
            }
            if (actions.length == 1) {
                new ActionHandler().handle(getActivity(), actions[0]);
                return;
            }
            final BoardItemActionsFragment fragment = new BoardItemActionsFragment();
            fragment.actions = actions;
            fragment.show(getFragmentManager(), "BoardItemActionsFragment");
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references, while the user subscription stays alive until
        // onDestroy.
        unbinder.unbind();
    }
}
