package it.android.lorlavo;

import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every layout of the app (src/main/res/layout; the libraries' own layouts are theirs) inflates with the app's theme. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) continue;
            count++;
            // A new activity for each layout: a <fragment> id may stand in two layouts, and an
            // activity's FragmentManager takes each id once.
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            controller.get().setTheme(R.style.AppTheme);
            AppCompatActivity activity = controller.setup().get();
            int id = field.getInt(null);
            try {
                // A <merge> root inflates only into its parent.
                LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), "merge".equals(rootTag(activity, id)));
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(field.getName() + ": " + e + (cause != e ? " <- " + cause : ""));
            } finally {
                controller.pause().stop().destroy();
            }
        }
        assertTrue("no layouts found", count > 0);
        assertTrue(failures.size() + " of " + count + " layouts fail to inflate:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String rootTag(AppCompatActivity activity, int id) throws Exception {
        try (XmlResourceParser parser = activity.getResources().getLayout(id)) {
            while (parser.next() != XmlPullParser.START_TAG) { }
            return parser.getName();
        }
    }
}
