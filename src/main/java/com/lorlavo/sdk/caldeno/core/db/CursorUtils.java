/*
 * Static helpers that read raw column values, returning false, "", 0 or the epoch Date when a
 * value is null.
 */
package com.lorlavo.sdk.caldeno.core.db;

import java.util.Date;

public class CursorUtils {
	public static boolean readBoolean(Object raw) {
		if(raw == null) return false;
		// Only a stored 1 reads as true, so 0, 2 or -1 all give false.
		return readLong(raw) == 1;
	}

	public static String readString(Object raw) {

		if(raw == null) {
			return "";
		}
		return (String)raw;
	}

	public static long readLong(Object raw) {
		if(raw == null) {
			return 0;
		}
		// A non-null value must be a boxed Long; any other type throws ClassCastException.
		return (long)raw;
	}

	public static int readInt(Object raw) {
		if(raw == null) {
			return 0;
		}
		return ((Long)raw).intValue();
	}

	public static Date readDate(Object raw) {
		if(raw == null) {
			return new Date(0);
		}
		// Treats the value as milliseconds since the epoch, so 1000 becomes one second after the
		// epoch.
		return new Date(CursorUtils.readLong(raw));
	}
}
