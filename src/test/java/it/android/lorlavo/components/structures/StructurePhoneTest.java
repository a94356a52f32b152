package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StructurePhoneTest extends AppTest {

    @Test
    public void aStructuresDetailShowsItsPhoneAndATapDialsIt() throws Exception {
        backend.tokens.put("h3-token-phone-of-marco", 1);
        assertEquals(201, call("POST", "structures", "h3-token-phone-of-marco", "{\"structure\": {\"name\": \"Campo Bovisa h3\", \"address\": \"Via Bovisasca 1, Milano\","
                + " \"phone_country_code\": \"+39\", \"phone_number\": \"0233334444\", \"available_sports\": []}}"));
        Activity main = signIn("h3-token-phone-of-marco", 1);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures))).performClick();
        Activity structures = Robolectric.buildActivity(StructuresActivity.class, started(main, StructuresActivity.class)).setup().get();
        int[] next = {0};
        waitFor(() -> {
            RecyclerView list = structures.findViewById(R.id.rv);
            if (list == null || find(list, "Campo Bovisa h3") != null) return list != null;
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return false;
        });
        row(find(structures.findViewById(R.id.rv), "Campo Bovisa h3")).performClick();

        Activity detail = Robolectric.buildActivity(StructureDetailActivity.class, started(structures, StructureDetailActivity.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> find(screen, "+39 0233334444") != null);
        TextView phone = find(screen, "+39 0233334444");
        assertEquals(R.id.phone, phone.getId());
        phone.performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+39 0233334444", dial.getData().getSchemeSpecificPart());
    }
}
