/*
 * Resolves a string resource by its entry name at run time, for callers that know only text keys,
 * and returns an empty string when lookup fails.
 */
package it.android.lorlavo.sdk;

import android.content.Context;

import com.lorlavo.sdk.bridges.IntlManager;

public class ImplIntlManager implements IntlManager {

    private Context context;

    public ImplIntlManager(Context context) {
        this.context = context;
    }

    @Override
    public String localize(String key) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for an unknown key; getString(0) then throws, and the catch
        // turns that into an empty string.
        int resId = context.getResources().getIdentifier(key, "string", packageName);
        try {
            return context.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
