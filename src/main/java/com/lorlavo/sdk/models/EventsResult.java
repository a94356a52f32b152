/*
 * Flattens an Events pair into one list, scheduled events first and past ones after, tagging each
 * event with its past flag.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

import java.util.ArrayList;

public class EventsResult extends Result {
    private ArrayList<Event> items = new ArrayList<>();

    /**
     * Sets flags on the passed Event objects themselves; both arrays must be non-null for the
     * length checks, and an empty array adds nothing.
     */
    public EventsResult(Events items) {
        if (items.getScheduledEvents().length > 0) {
            for (Event event : items.getScheduledEvents()) {
                event.setIsPast(false);
                this.items.add(event);
            }
        }

        if (items.getPastEvents().length > 0) {
            for (Event event : items.getPastEvents()) {
                event.setIsPast(true);
                this.items.add(event);
            }
        }
    }

    public ArrayList<Event> getItems() {
        return items;
    }
}
