/*
 * Separate contract with the same event-logging signature as AnalyticsManager, so both can be
 * implemented independently.
 */
package com.lorlavo.sdk.bridges;

import java.util.Map;

public interface FacebookAnalyticsManager {
    void logEvent(String event, Map<String, String> properties);
}
