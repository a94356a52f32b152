/*
 * Checks that an organiser can move a player between sides. The match is posted with role "3" so
 * the organiser also plays, and seatedOn, which reads the backend's slot arrays, confirms side 1
 * before and side 2 after. On screen the path is the details list, the manage button, the
 * AdminMatchActions sheet, then ModifyRostersActivity, each reached by following the intent that
 * the previous tap started; detailsList and sheet find the list and the sheet by type.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ManageMatchTest extends AppTest {

    /** Marco organises a match, plays on side 1, and from the manage sheet moves himself to side 2. */
    @Test
    public void theOrganiserMovesAPlayerToTheOtherSideFromTheManageSheet() throws Exception {
        backend.tokens.put("token-of-marco", 1);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        // Unlike a plain post, the role "3" here seats the organiser; the assert below expects
        // side 1.
        assertEquals(201, call("POST", "matches", "token-of-marco", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        assertEquals(1, seatedOn(matchId, 1));

        Activity main = signIn("token-of-marco", 1);
        FragmentActivity match = openMatch(main, matchId);
        // The manage button sits in the details list's last row, so each poll scrolls to the end
        // until the button is bound.
        waitFor(() -> {
            RecyclerView details = detailsList(match.getWindow().getDecorView());
            if (details != null && details.getAdapter().getItemCount() > 0) details.scrollToPosition(details.getAdapter().getItemCount() - 1);
            return match.findViewById(R.id.manage) != null;
        });
        match.findViewById(R.id.manage).performClick();
        // The sheet is a fragment, so the wait needs both the fragment and its view before a
        // button can be found in it.
        waitFor(() -> sheet(match) != null && sheet(match).getView() != null);
        sheet(match).getView().findViewById(R.id.modify_rosters).performClick();

        Activity rosters = Robolectric.buildActivity(ModifyRostersActivity.class, started(match, ModifyRostersActivity.class)).setup().get();
        RecyclerView rows = rosters.findViewById(R.id.rv);
        // The rows carry a Player tag; waiting for an internal id above zero lets the roster data
        // arrive before the tap.
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null
                && ((Player) rows.findViewHolderForAdapterPosition(2).itemView.getTag()).getInternalId() > 0);
        // Tapping row 2 and then row 3 before confirming is expected to move user 1 to side 2, as
        // the final assert checks.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        rosters.findViewById(R.id.confirm).performClick();
        waitFor(rosters::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rosters).getResultCode());
        assertEquals(2, seatedOn(matchId, 1));
    }

    /** The details tab's list, which ends with the organiser's row. */
    private static RecyclerView detailsList(View view) {
        // Identified by adapter type rather than by id, so it is found wherever the details tab
        // places it.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MatchDetailsAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = detailsList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment sheet(FragmentActivity activity) {
        // The first AdminMatchActions among the attached fragments, or null while the sheet is not
        // shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AdminMatchActions) return f;
        return null;
    }

    /** The side the user plays on in the stand-in, 0 if none. */
    private static int seatedOn(int matchId, int userId) {
        // Sides are tried in order, 1 then 2, and the first slot with status 4 for this user
        // decides the answer.
        for (int side = 1; side <= 2; side++)
            for (JsonElement slot : backend.matches.get(matchId).getAsJsonArray("_side" + side)) {
                JsonObject s = slot.getAsJsonObject();
                if (s.get("status").getAsInt() == 4 && s.get("user").getAsInt() == userId) return side;
            }
        return 0;
    }
}
