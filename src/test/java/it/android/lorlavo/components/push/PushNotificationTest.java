/*
 * Feeds Firebase notification messages straight into PushService, then checks the notification it
 * posts and the activity its tap opens. The push helper builds the message bundle with a title, a
 * body, an action type and an argument. Each test reads back the notification stored under id 0,
 * and builds MainActivity from the intent saved in its content PendingIntent. The second test
 * sends a go-user push and then a go-matches push. It checks that the notification under id 0 and
 * its tap both follow the later push.
 */
package it.android.lorlavo.components.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushNotificationTest extends AppTest {

    /** A go-matches push (no numeric argument) shows its notification; tapping it opens the home on the Matches tab. */
    @Test
    public void aGoMatchesPushShowsItsNotificationThatOpensTheMatchesTab() throws Exception {
        // A signed-in user is set up first; the notification is read from the manager, not from
        // this activity.
        signIn("h6-token-of-marco", 1);
        // go-matches has no argument, so an empty string is sent.
        push("h6-go-matches", "New matches", "Three matches near you this week", "go-matches", "");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is the one both tests read.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New matches", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three matches near you this week", shown.extras.getString(Notification.EXTRA_TEXT));

        // The tap is simulated by building MainActivity from the intent saved in the
        // notification's PendingIntent.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        // Tab position 1 is the tab the go-matches action must select.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    /** A second push replaces the first notification; tapping it opens what the second push asks for, not the first. */
    @Test
    public void aSecondPushOpensItsOwnActionNotTheFirstOne() throws Exception {
        int bruno = newUser("h4-token-of-bruno", "Bruno", "Neri");
        signIn("h4-token-of-bruno", bruno);
        // The go-user action carries "1" as its argument.
        push("h4-go-user", "New follower", "Marco follows you", "go-user", "1");
        push("h4-go-matches", "New matches", "Three matches near you this week", "go-matches", "");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification under id 0 must carry the second push's title, so the first one was
        // replaced.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New matches", shown.extras.getString(Notification.EXTRA_TITLE));

        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        // Tab 1 shows that the saved intent follows the later go-matches action, not the first
        // push's go-user action.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    /** Hands PushService a notification message with the app's main action, as Firebase delivers it. */
    private static void push(String id, String title, String body, String action, String arg) {
        // Keys are set as a message arrives from Firebase, so RemoteMessage treats the bundle as a
        // notification message.
        Bundle fcm = new Bundle();
        fcm.putString("from", "1234567890");
        // Prefixing the id with "0:" gives each push its own message id.
        fcm.putString("google.message_id", "0:" + id);
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.n.title", title);
        fcm.putString("gcm.n.body", body);
        // The app's own action type and argument go as plain data keys next to the notification
        // fields.
        fcm.putString("main_action_type", action);
        fcm.putString("main_action_arg", arg);
        // setupService creates the service through Robolectric, and onMessageReceived is called
        // directly, as Firebase would call it.
        Robolectric.setupService(PushService.class).onMessageReceived(new RemoteMessage(fcm));
    }
}
