package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Match;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.StructurePlayedMatchesActivity;

import static org.junit.Assert.assertEquals;

public class StructureMatchesTest extends AppTest {

    /** A match was played yesterday at a new field: its detail counts it, and the count opens the structure's played matches. */
    @Test
    public void aStructuresPlayedMatchesOpenFromItsDetail() throws Exception {
        backend.tokens.put("h8-token-structure-of-marco", 1);
        assertEquals(201, call("POST", "structures", "h8-token-structure-of-marco", "{\"structure\": {\"name\": \"Campo Gorla h8\", \"address\": \"Via Padova 300, Milano\","
                + " \"available_sports\": [{\"sport\": 1, \"team_size\": 5}]}}"));
        int structure = Collections.max(backend.structures.keySet());
        String yesterday = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(201, call("POST", "matches", "h8-token-structure-of-marco", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": " + structure + ", \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + yesterday + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        backend.matches.get(matchId).addProperty("status", 3);

        Activity main = signIn("h8-token-structure-of-marco", 1);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures))).performClick();
        Activity structures = Robolectric.buildActivity(StructuresActivity.class, started(main, StructuresActivity.class)).setup().get();
        int[] next = {0};
        waitFor(() -> {
            RecyclerView list = structures.findViewById(R.id.rv);
            if (list == null || find(list, "Campo Gorla h8") != null) return list != null;
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return false;
        });
        row(find(structures.findViewById(R.id.rv), "Campo Gorla h8")).performClick();

        Activity detail = Robolectric.buildActivity(StructureDetailActivity.class, started(structures, StructureDetailActivity.class)).setup().get();
        String played = detail.getString(R.string.structures_number_of_played_matches, 1);
        waitFor(() -> {
            RecyclerView list = detail.findViewById(R.id.rv);
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(detail.getWindow().getDecorView(), played) != null;
        });
        row(find(detail.getWindow().getDecorView(), played)).performClick();

        Activity matches = Robolectric.buildActivity(StructurePlayedMatchesActivity.class, started(detail, StructurePlayedMatchesActivity.class)).setup().get();
        waitFor(() -> matchRow(matches.getWindow().getDecorView(), matchId) != null);
    }

    /** The shown list row of that match. */
    private static View matchRow(View view, int matchId) {
        if (view.getTag() instanceof Match && ((Match) view.getTag()).getId() == matchId && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = matchRow(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null) return found;
            }
        return null;
    }
}
