/*
 * Contract for a key-value store of long, boolean and string values, where writes and deletes
 * report success as a boolean.
 */
package com.lorlavo.sdk.caldeno.core;

public interface PropertyManager {
	boolean delete(String key);
	boolean exists(String key);
	boolean putLong(String key, long value);
	boolean putBoolean(String key, boolean value);
	boolean putString(String key, String value);
	long getLong(String key);
	boolean getBoolean(String key);
	String getString(String key);
}
