/*
 * Stores simple key-value settings in the app's default SharedPreferences, fetched on each call.
 * Writes use commit, so they finish on the calling thread and report success as a boolean.
 */
package it.android.lorlavo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlavo.sdk.caldeno.core.PropertyManager;

public class ImplPropertiesManager implements PropertyManager {

	private Context context;

	public ImplPropertiesManager(Context context) {
		this.context = context;
	}

	@Override
	public boolean exists(String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
	}


	@Override
	public String getString(String key) {
		// A missing key reads as an empty string here, and getBoolean reads one as false.
		return getSharedPreferences().getString(key, "");
	}

	@Override
	public boolean putString(String key, String value) {
		return edit().putString(key, value).commit();
	}

	@Override
	public boolean getBoolean(String key) {
		return getSharedPreferences().getBoolean(key, false);
	}

	@Override
	public boolean putBoolean(String key, boolean value) {
		return edit().putBoolean(key, value).commit();
	}

	@Override
	public long getLong(String key) {
		// -1 is returned both for a missing key and for a stored -1; exists tells them apart.
		return getSharedPreferences().getLong(key, -1);
	}

	@Override
	public boolean putLong(String key, long l) {
		return edit().putLong(key, l).commit();
	}

	@Override
	public boolean delete(String key) {
		// Removing a key that is not present still commits and returns the commit result.
		return edit().remove(key).commit();
	}

	private SharedPreferences.Editor edit() {
        return getSharedPreferences().edit();
    }

	private SharedPreferences getSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

}
