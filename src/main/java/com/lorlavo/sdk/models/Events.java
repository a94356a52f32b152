/*
 * Holds past and scheduled events as two separate arrays, which EventsResult merges into one list.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class Events extends Result {
    private Event[] pastEvents;
    private Event[] scheduledEvents;

    public Event[] getPastEvents() {
        return pastEvents;
    }

    public Event[] getScheduledEvents() {
        return scheduledEvents;
    }
}
