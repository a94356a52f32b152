/*
 * Widget that also records whether it lies in the past, a flag set through setIsPast.
 */
package com.lorlavo.sdk.models;

public class Event extends Widget {
    private boolean isPast;

    public boolean isPast() {
        return isPast;
    }

    public void setIsPast(boolean pastEvent) {
        isPast = pastEvent;
    }
}
