// Stand-in for Google Analytics v4's Tracker, written for this project: the code only keeps it.
package com.google.android.gms.analytics;

public class Tracker {
}
