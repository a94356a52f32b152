/*
 * Contract for recording a named event along with string key-value properties.
 */
package com.lorlavo.sdk.bridges;

import java.util.Map;

public interface AnalyticsManager {
    void logEvent(String event, Map<String, String> properties);
}
