package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.admin.MatchFollowersActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class InviteStatusTest extends AppTest {

    /** Giulia and Luca follow Marco's match and Marco invited Giulia: among the followers, only Luca can still be picked. */
    @Test
    public void theMatchsFollowersShowWhoIsAlreadyInvited() throws Exception {
        backend.tokens.put("h4-invites-token-of-marco", 1);
        backend.tokens.put("h4-invites-token-of-giulia", 2);
        backend.tokens.put("h4-invites-token-of-luca", 3);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h4-invites-token-of-marco", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 2, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        assertEquals(204, call("POST", "matches/" + matchId + "/followers", "h4-invites-token-of-giulia", null));
        assertEquals(204, call("POST", "matches/" + matchId + "/followers", "h4-invites-token-of-luca", null));
        assertEquals(204, call("POST", "matches/" + matchId + "/invites/invited", "h4-invites-token-of-marco", "{\"users\": [2]}"));

        Activity main = signIn("h4-invites-token-of-marco", 1);
        MatchActivity.start(main, String.valueOf(matchId));
        FragmentActivity match = Robolectric.buildActivity(MatchActivity.class, started(main, MatchActivity.class)).setup().get();
        waitFor(() -> {
            RecyclerView details = (RecyclerView) find(match.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MatchDetailsAdapter);
            if (details != null && details.getAdapter().getItemCount() > 0) details.scrollToPosition(details.getAdapter().getItemCount() - 1);
            return match.findViewById(R.id.manage) != null;
        });
        match.findViewById(R.id.manage).performClick();
        waitFor(() -> sheet(match) != null && sheet(match).getView() != null);
        sheet(match).getView().findViewById(R.id.followers).performClick();

        Activity followers = Robolectric.buildActivity(MatchFollowersActivity.class, started(match, MatchFollowersActivity.class)).setup().get();
        waitFor(() -> rowOf(followers, 2) != null && rowOf(followers, 3) != null);
        View giulia = rowOf(followers, 2), luca = rowOf(followers, 3);
        assertEquals(View.VISIBLE, giulia.findViewById(R.id.invited).getVisibility());
        assertEquals(View.GONE, giulia.findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.GONE, giulia.findViewById(R.id.auto_invite).getVisibility());
        assertEquals(View.GONE, luca.findViewById(R.id.invited).getVisibility());
        assertEquals(View.VISIBLE, luca.findViewById(R.id.checkbox).getVisibility());
        assertFalse(((CompoundButton) luca.findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.GONE, luca.findViewById(R.id.auto_invite).getVisibility());
    }

    /** The row of the user with this id. */
    private static View rowOf(Activity activity, int userId) {
        return find(activity.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && v.getTag() instanceof User && ((User) v.getTag()).getId() == userId);
    }

    private static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AdminMatchActions) return f;
        return null;
    }
}
