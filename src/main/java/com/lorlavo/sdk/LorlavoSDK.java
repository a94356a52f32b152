/*
 * Holds the SDK's process-wide configuration in static fields: the intl, Fabric, analytics and
 * Facebook analytics bridges plus the platform and version strings. BaseApi reads these when it
 * builds request headers, localizes messages and sets crash properties. Each getter returns null
 * until its setter has been called. The locale is the exception: it lives in the inherited
 * property manager under "_locale", is normalized when set and defaults to "en" when read.
 */
package com.lorlavo.sdk;

import com.lorlavo.sdk.bridges.AnalyticsManager;
import com.lorlavo.sdk.bridges.FacebookAnalyticsManager;
import com.lorlavo.sdk.bridges.IntlManager;
import com.lorlavo.sdk.caldeno.core.CaldenoSDK;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.managers.FabricManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LorlavoSDK extends CaldenoSDK {
    private static final String DEFAULT_LOCALE = "en";
    private static final String PROPERTY_KEY_LOCALE = "_locale";
    private static IntlManager sIntlManager;
    private static FabricManager sFabricManager;
    private static SimpleDateFormat timeFormatter;
    private static AnalyticsManager sAnalyticsManager;
    private static FacebookAnalyticsManager sFacebookAnalyticsManager;
    private static String sPlatform;
    private static String sVersion;

    public LorlavoSDK() {
    }

    public static void setIntlManager(IntlManager intlManager) {
        sIntlManager = intlManager;
    }

    public static IntlManager getIntlManager() {
        return sIntlManager;
    }

    public static void setFabricManager(FabricManager fabricManager) {
        sFabricManager = fabricManager;
    }

    public static FabricManager getFabricManager() {
        return sFabricManager;
    }

    public static AnalyticsManager getAnalyticsManager() {
        return sAnalyticsManager;
    }

    public static void setAnalyticsManager(AnalyticsManager analyticsManager) {
        sAnalyticsManager = analyticsManager;
    }

    public static FacebookAnalyticsManager getFacebookAnalyticsManager() {
        return sFacebookAnalyticsManager;
    }

    public static void setFacebookAnalyticsManager(FacebookAnalyticsManager facebookAnalyticsManager) {
        sFacebookAnalyticsManager = facebookAnalyticsManager;
    }

    /**
     * Created on the first call with the default locale of that moment, then reused; later changes
     * to the default locale do not affect it.
     */
    public static SimpleDateFormat getTimeFormatter() {
        if (timeFormatter == null) {
            timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }

        return timeFormatter;
    }

    /**
     * Null or empty input throws. Otherwise the value is lowercased and an en, it, fr, es or pt
     * prefix is reduced to the two-letter code, so "pt_BR" becomes "pt" and "en-US" becomes "en".
     * Other values, such as "de-de", are stored as lowercased.
     */
    public static void setLocale(String locale) {
        if (TextValidator.isEmpty(locale)) {
            throw new RuntimeException("Invalid locale.");
        } else {
            locale = locale.toLowerCase();
            if (TextValidator.isEmpty(locale)) {
                locale = "en";
            }

            if (locale.startsWith("en")) {
                locale = "en";
            }

            if (locale.startsWith("it")) {
                locale = "it";
            }

            if (locale.startsWith("fr")) {
                locale = "fr";
            }

            if (locale.startsWith("es")) {
                locale = "es";
            }

            if (locale.startsWith("pt")) {
                locale = "pt";
            }

            // This uses the same key as PROPERTY_KEY_LOCALE, so getLocale and the Accept-Language
            // header in BaseApi read the value back.
            getPropertyManager().putString("_locale", locale);
        }
    }

    public static String getLocale() {
        String locale = getPropertyManager().getString("_locale");
        if (TextValidator.isEmpty(locale)) {
            locale = "en";
        }

        return locale;
    }

    public static void setPlatform(String platform) {
        // The check is case-sensitive, so only "iOS" and "android" pass; "Android" is rejected.
        if (!platform.equals("iOS") && !platform.equals("android")) {
            throw new RuntimeException("Invalid platform. iOS or Android allowed.");
        } else {
            sPlatform = platform;
        }
    }

    public static String getPlatform() {
        return sPlatform;
    }

    public static void setVersion(String version) {
        sVersion = version;
    }

    public static String getVersion() {
        return sVersion;
    }
}
