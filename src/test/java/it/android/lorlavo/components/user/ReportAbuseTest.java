/*
 * Robolectric test that reporting a user from the profile's actions sheet, with one reason ticked
 * and a description typed, stores an abuse report on that user in the backend. sheet finds the
 * open actions sheet among the profile's fragments.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;

public class ReportAbuseTest extends AppTest {

    /** From Luca's profile Marco reports a no-show with a word on it: the backend keeps the report on Luca. */
    @Test
    public void fromAProfileTheUserIsReported() throws Exception {
        Activity main = signIn("h8-report-token-of-marco", 1);
        // Opens the profile of user 3, the user the stored report is checked on.
        ProfileActivity.Companion.start(main, 3);
        FragmentActivity profile = (FragmentActivity) Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        waitFor(() -> profile.findViewById(R.id.more).isShown());
        profile.findViewById(R.id.more).performClick();
        waitFor(() -> sheet(profile) != null && sheet(profile).getView() != null);
        sheet(profile).getView().findViewById(R.id.report).performClick();

        Activity report = Robolectric.buildActivity(ReportAbuseActivity.class, started(profile, ReportAbuseActivity.class)).setup().get();
        waitFor(() -> find(report.getWindow().getDecorView(), "Did not show up") != null);
        // Only the check box in that reason's row is ticked.
        row(find(report.getWindow().getDecorView(), "Did not show up")).findViewById(R.id.check).performClick();
        ((EditText) report.findViewById(R.id.description)).setText("Never came to Tuesday's match");
        report.findViewById(R.id.report).performClick();
        // The report screen finishes after the report is sent.
        waitFor(report::isFinishing);
        // The first report stored on user 3 holds the reporter's id and the typed text.
        JsonObject stored = backend.users.get(3).getAsJsonArray("_abuse_reports").get(0).getAsJsonObject();
        assertEquals(1, stored.get("reporter").getAsInt());
        assertEquals("Never came to Tuesday's match", stored.get("body").getAsString());
        // abuses stores each reason as a "1" or "0" string. Key 302 is set and 301 is not,
        // matching the one ticked row.
        assertEquals("1", stored.getAsJsonObject("abuses").get("302").getAsString());
        assertEquals("0", stored.getAsJsonObject("abuses").get("301").getAsString());
    }

    /**
     * Returns null while no actions sheet is attached.
     */
    private static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileActionsFragment) return f;
        return null;
    }
}
