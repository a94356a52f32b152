/*
 * Hosts the three-tab home screen (dashboard, matches, message boards) by filling in the page
 * hooks of TabDrawerActivity. Those hooks are getTabCount, getTitleForPage and getFragmentForPage,
 * and they must agree on positions 0 to 2. Every intent the activity receives goes to a fresh
 * ActionHandler, whether it arrives at creation or later through onNewIntent. While started, the
 * activity listens on the default EventBus for unread-message counts, drawn as a badge on the
 * third tab, and for requests to switch tab. On creation it also asks for the notification
 * permission on Android 13 and later.
 */
package it.android.lorlavo.components.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import it.android.lorlavo.R;
import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.components.boards.BoardsFragment;
import it.android.lorlavo.components.events.HomeNavigationEvent;
import it.android.lorlavo.components.events.MessagesCountEvent;
import it.android.lorlavo.components.matches.MatchesFragment;
import it.android.lorlavo.ui.TabDrawerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends TabDrawerActivity {

    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; the callback only logs whether POST_NOTIFICATIONS was granted.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    Timber.tag("push").i("PERMISSION GRANTED");
                } else {
                    Timber.tag("push").e("PERMISSION NOT GRANTED");
                }
            });

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Covers intents delivered to an already running instance; the first intent is handled in
        // onCreate.
        processIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so both subscriber methods receive events only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesCountEvent(MessagesCountEvent event) {
        updateCounter(event.getUnreadCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationEvent(HomeNavigationEvent event) {
        // Rejects indices outside 0 to getTabCount() - 1; with three tabs, an index of 3 or -1 is
        // logged and ignored instead of reaching getTab.
        if (event.getIndex() < 0 || event.getIndex() >= getTabCount()) {
            Timber.e("Invalid tab index");
            return;
        }

        getTab(event.getIndex()).select();
    }

    /**
     * Does nothing below API 33. When the system says a rationale should be shown, only a log line
     * is written and no request is launched; otherwise the launcher prompts the user.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                Timber.tag("push").i("permission already granted");
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Timber.tag("push").i("show a rationale");
            } else {
                // Directly ask for the permission
                Timber.tag("push").i("ask for permission");
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handles the launch intent once per creation; later intents go through onNewIntent.
        // Registered meanwhile, so a navigation event that the action posts (go-matches) reaches
        // this activity, which registers again in onStart.
        EventBus.getDefault().register(this);
        processIntent(getIntent());
        // Must happen before onStart, which registers again; EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        askNotificationPermission();
    }

    private void processIntent(Intent intent) {
        ActionHandler handler = new ActionHandler();
        handler.handle(this, intent);
    }

    /**
     * Builds an explicit intent to this activity; when arguments is non-null its entries become
     * extras, which processIntent later hands to ActionHandler.
     */
    public static void start(Activity source, @Nullable Bundle arguments) {
        Intent intent = new Intent(source, MainActivity.class);
        if (arguments != null) {
            intent.putExtras(arguments);
        }

        source.startActivity(intent);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        super.onContentViewSet(savedInstanceState);

        // Sets up the messages tab's custom view with a count of zero, so the badge starts hidden.
        updateCounter(0);
    }

    private void updateCounter(int count) {
        // Position 2 is the messages tab, matching getTitleForPage and getFragmentForPage.
        TabLayout.Tab tabMessages = getTab(2);

        View rootView = null;

        // The badge layout is inflated only the first time; afterwards the existing custom view is
        // reused and only its counter changes.
        if (tabMessages.getCustomView() == null) {
            rootView = getLayoutInflater().inflate(R.layout.tab_messages_count, null);
        } else {
            rootView = tabMessages.getCustomView();
        }

        TextView counter = rootView.findViewById(R.id.messages_count);

        // Zero hides the counter entirely; any other value is shown as digits, for example 5
        // becomes "5".
        if (count == 0) {
            counter.setVisibility(View.GONE);
        } else {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(count));
        }

        tabMessages.setText("");
        tabMessages.setCustomView(rootView);
    }

    @Override
    public String getTitleForPage(int position) {
        switch (position) {
            case 0:
                return getString(R.string.tab_home);
            case 1:
                return getString(R.string.tab_matches);
            case 2:
                return getString(R.string.tab_messages);
        }

        throw new RuntimeException("Invalid tab count for main activity");
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        switch (position) {
            case 0:
                return DashboardFragment.Companion.newInstance();
            case 1:
                return MatchesFragment.newInstance();
            case 2:
                return BoardsFragment.newInstance();
        }

        throw new RuntimeException("Invalid pages count for main activity");
    }

    @Override
    public int getActivityTitle() {
        return R.string.app_name;
    }

    @Override
    public int getTabCount() {
        // Bounds the index check in onNavigationEvent and must match the cases in both page
        // methods; a position outside them throws.
        return 3;
    }
}
