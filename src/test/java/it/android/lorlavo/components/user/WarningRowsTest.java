/*
 * Checks that UserWarningsAdapter clears a recycled row's action buttons. One view holder is first
 * bound to a warning with one action, giving one child in its container. It is then bound to a
 * warning without actions, which must leave the container empty.
 */
package it.android.lorlavo.components.user;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.models.Warning;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;

public class WarningRowsTest extends AppTest {

    /** A row that showed a warning's button, bound again to a warning without actions, shows no button. */
    @Test
    public void aRowReusedForAWarningWithoutActionsShowsNoButton() {
        Warning withAction = BaseApi.getGson().fromJson("{\"title\": \"No-show at Soccer 5 vs 5\","
                + " \"actions\": [{\"type\": \"go-match\", \"arg1\": \"1\", \"label\": \"Open the match\"}]}", Warning.class);
        Warning without = BaseApi.getGson().fromJson("{\"title\": \"Late at Soccer 5 vs 5\"}", Warning.class);
        UserWarningsAdapter adapter = new UserWarningsAdapter(Arrays.asList(withAction, without), action -> { });
        // The parent FrameLayout carries the app theme through a ContextThemeWrapper, so the row
        // inflates with themed attributes; view type 0 is passed.
        UserWarningsAdapter.ViewHolder row = (UserWarningsAdapter.ViewHolder) adapter.onCreateViewHolder(
                new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(1, row.container.getChildCount());
        adapter.onBindViewHolder(row, 1);
        assertEquals(0, row.container.getChildCount());
    }
}
