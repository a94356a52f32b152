/*
 * Hosts the events list in a modal activity, supplying a new EventsFragment as its content and the
 * events menu string as its title.
 */
package it.android.lorlavo.components.events;

import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.ModalActivity;

import it.android.lorlavo.R;

public class EventsActivity extends ModalActivity {

    @Override
    public Fragment getFragment() {
        return EventsFragment.newInstance();
    }

    @Override
    public int getActivityTitle() {
        return R.string.menu_events;
    }
}
