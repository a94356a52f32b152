/*
 * Sets up the Android application process: it registers itself on the default EventBus,
 * initialises Google, Firebase and Facebook analytics, configures the SDK, Timber logging and
 * Crashlytics, and sends the FCM push token to the backend. Lifecycle callbacks record the last
 * resumed activity. That field drives the one-time setup done on activity creation, and it is also
 * the activity used to redirect to EntryActivity on an auth error. Static fields hold shared
 * singletons (analytics, Facebook logger, user state, HTTP client), which other code reads through
 * static getters once onCreate has filled them.
 */
package it.android.lorlavo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;
import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.lorlavo.sdk.LorlavoSDK;
import com.lorlavo.sdk.analytics.Analytics;
import com.lorlavo.sdk.api.PushApi;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.StepsError;
import com.lorlavo.sdk.caldeno.core.models.Environment;
import com.lorlavo.sdk.caldeno.core.results.AuthError;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.fabric.sdk.android.Fabric;
import io.caldeno.android.auth.UserStateFactory;

import it.android.lorlavo.components.EntryActivity;
import it.android.lorlavo.components.wizard.WizardActivity;
import it.android.lorlavo.sdk.ImplAnalyticsManager;
import it.android.lorlavo.sdk.ImplFabricManager;
import it.android.lorlavo.sdk.ImplFacebookAnalyticsManager;
import it.android.lorlavo.sdk.ImplIntlManager;
import it.android.lorlavo.sdk.ImplNetworkManager;
import it.android.lorlavo.sdk.ImplPropertiesManager;
import it.android.lorlavo.ui.ApiCallUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class App extends Application {

    /**
     * Set on every resume and never cleared, so it stays null until the first activity resumes and
     * afterwards refers to the latest one.
     */
    private Activity lastResumedActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering first lets the @Subscribe handlers below receive StepsError and AuthError
        // events posted during the configuration that follows.
        EventBus.getDefault()
                .register(this);

        configureGoogleAnalytics();
        configureFirebaseAnalytics();
        configureFacebook();
        configureSDK();
        configureTimber();
        configureFabric();
        configureFirebase();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // While no activity has resumed yet, every activity created runs this block,
                // including any activity re-created before its first resume.
                if (isFirstStart()) {
                    configureGlide();
                    configureUserState();
                    // Registers a session through the SDK's Analytics and only logs the outcome; a
                    // failure goes to Timber.e and does not stop startup.
                    ApiCallUtils.Companion.boolApiCall(App.this, () -> new Analytics().registerSession())
                            .subscribe(b -> Timber.v("logged session in SDK"), Timber::e);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                lastResumedActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private static AppEventsLogger sFacebookLogger;

    public static AppEventsLogger getFacebookLogger() {
        return sFacebookLogger;
    }

    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;

    private static FirebaseAnalytics sFirebaseAnalytics;

    private void configureGoogleAnalytics() {
        sAnalytics = GoogleAnalytics.getInstance(this);
    }

    private void configureFirebaseAnalytics() {
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return sFirebaseAnalytics;
    }

    /**
     * Creates the tracker lazily under the instance lock so concurrent callers share one tracker;
     * it needs configureGoogleAnalytics to have set sAnalytics, which onCreate does.
     */
    synchronized public Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(getString(R.string.ga_tracking_id));
        }

        return sTracker;
    }

    /**
     * True until lastResumedActivity is first set in onActivityResumed.
     */
    private boolean isFirstStart() {
        return lastResumedActivity == null;
    }

    private void configureFirebase() {
        // The token arrives asynchronously; a failed task is logged and dropped, and only a
        // non-empty token is stored via PushApi.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Timber.e("Token retrieval failed");
                return;
            }

            String token = task.getResult();

            Timber.i("FCM Token: %s", token);

            if (!TextUtils.isEmpty(token)) {
                ApiCallUtils.Companion.apiCall(this, () -> new PushApi().storePushToken(token))
                        .subscribe(b -> Timber.v("Store push token"), x -> {
                            // Upload errors are printed and logged but not retried, so the token
                            // is resent only on a later process start.
                            x.printStackTrace();
                            Timber.e("Push token save: %s", x.getMessage());
                        });
            }
        });
    }

    private void configureFabric() {
        Fabric.with(new Fabric.Builder(this)
                .kits(new Crashlytics())
                .debuggable(true) // Enables Crashlytics debugger
                .build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            // The catch keeps onTerminate from throwing if unregistering fails.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncompleteStepsException(StepsError stepsError) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context rather than from an activity; the steps from the error are passed under the
        // "arg_step" key.
        Intent intent = new Intent(this, WizardActivity.class);
        intent.putExtra("arg_step", stepsError.getSteps());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthError(AuthError error) {
        // Redirects only when some activity has resumed and it is not already EntryActivity;
        // otherwise the error is ignored, which avoids restarting the entry screen over itself.
        if (lastResumedActivity != null && !(lastResumedActivity instanceof EntryActivity)) {
            Timber.e("auth error");
            Intent intent = new Intent(this, EntryActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the existing back stack, so the user
            // cannot navigate back into authenticated screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            lastResumedActivity.startActivity(intent);
            lastResumedActivity.finish();
        }
    }

    private static OkHttpClient okHttpClient;

    private void configureFacebook() {
        sFacebookLogger = AppEventsLogger.newLogger(this);
    }

    /**
     * Builds the shared client on the first call and returns the same instance afterwards; the
     * logging choice is made once, from the SDK environment at that moment.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addNetworkInterceptor(chain -> {
                        // Every request gets a gzip Accept-Encoding header and FORCE_NETWORK cache
                        // control, so responses are always fetched from the network and never
                        // served from a cache.
                        Request originalRequest = chain.request();
                        Request gzipRequest = originalRequest.newBuilder()
                                .header("Accept-Encoding", "gzip")
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build();
                        return chain.proceed(gzipRequest);
                    });

            if (!LorlavoSDK.getEnvironment().isProd()) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // HEADERS level logs request and response lines with headers but no bodies, and
                // only outside production.
                interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

                builder.addInterceptor(interceptor);
            }

            okHttpClient = builder.build();
        }

        return okHttpClient;
    }

    private void configureGlide() {
        ViewTarget.setTagId(R.id.glide_tag);
    }

    private static UserStateFactory userState;

    private void configureUserState() {
        // Captures the login state once, at first activity creation; getUserState returns null
        // before that.
        userState = new UserStateFactory(new UserApi().isLoggedIn());
    }

    private void configureSDK() {
        // init must come before the setters below, which configure the SDK it set up.
        LorlavoSDK.init(new ImplNetworkManager(), new ImplPropertiesManager(this));
        LorlavoSDK.setEnvironment(new Environment.Builder()
                .prod()
                .build());
        LorlavoSDK.setVersion(String.valueOf(94));
        LorlavoSDK.setPlatform("android");
        Timber.v("Language: %s", App.getCurrentLocale().getLanguage());
        // The language code alone (for example "it" for an Italian locale) is sent, without the
        // country part.
        LorlavoSDK.setLocale(App.getCurrentLocale().getLanguage());

        LorlavoSDK.setFabricManager(new ImplFabricManager());
        LorlavoSDK.setIntlManager(new ImplIntlManager(this));
        LorlavoSDK.setAnalyticsManager(new ImplAnalyticsManager());
        LorlavoSDK.setFacebookAnalyticsManager(new ImplFacebookAnalyticsManager());
    }

    public static Locale getCurrentLocale() {
        // Reads the device-wide system configuration rather than this app's resources and takes
        // the first, highest-priority locale.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())
                .get(0);
    }

    public static UserStateFactory getUserState() {
        return userState;
    }

    private void configureTimber() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(5)         // How many method lines to show
                .methodOffset(5)        // Hides internal method calls up to offset
                .tag("LORLAVO") // Global tag for every log
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        // Each message goes to the Logger adapter configured above; only ERROR priority is also
        // forwarded to Crashlytics.
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                Logger.log(priority, tag, message, t);

                if (priority == Log.ERROR) {
                    Crashlytics.log(priority, tag, message);
                }
            }
        });
    }

    /**
     * A tree which logs important information for crash reporting.
     */
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Drops VERBOSE, DEBUG and INFO, so only WARN, ERROR and ASSERT messages reach
            // Crashlytics.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return;
            }

            Crashlytics.log(priority, tag, message);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the extra dex files load before onCreate runs any code
        // that depends on them.
        MultiDex.install(this);
    }
}
