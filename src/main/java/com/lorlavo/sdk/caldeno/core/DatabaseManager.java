/*
 * Contract for querying a table with matchers, returning rows as column maps or a count.
 */
package com.lorlavo.sdk.caldeno.core;

import java.util.List;
import java.util.Map;

public interface DatabaseManager {
	List<Map<String, Object>> execute(String table, Object[] matchers);
	int count(String table, Object[] matchers, String columnToCount);
}
