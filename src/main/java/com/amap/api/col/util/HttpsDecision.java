/*
 * Decides whether requests should use HTTPS, holding the decision in one lazily created instance.
 * init loads the stored "a3" flag from the "open_common" preferences and the app's target SDK into
 * a DecisionState, then runs SdkInitializer. setEnabled writes both the preference and the
 * in-memory state. needsHttps and allowHttps read that state, and toHttps rewrites a URL's scheme.
 * Each instance method recreates the state if it is null.
 */
package com.amap.api.col.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public final class HttpsDecision {
    private volatile DecisionState state = new DecisionState();
    private SharedPrefs prefs = new SharedPrefs("HttpsDecisionUtil");

    public static HttpsDecision getInstance() {
        return Holder.instance;
    }

    /**
     * The JVM initialises this holder on the first getInstance call, which creates the instance
     * lazily and only once.
     */
    public static final class Holder {
        public static HttpsDecision instance = new HttpsDecision();
    }

    public static final class DecisionState {
        private int targetSdk = 0;
        public boolean enabled = true;
        private final boolean supported = true;
        private boolean overridden = false;

        public final void readTargetSdk(Context context) {
            if (context == null) {
                return;
            }
            // The target SDK is read once; later calls keep the first positive value.
            if (this.targetSdk > 0 || Build.VERSION.SDK_INT < 4) {
                return;
            }
            this.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isHttpsAllowed() {
            if (this.overridden) {
                return true;
            }
            int i = this.targetSdk;
            if (i <= 0) {
                i = 28;
            }
            // Example: device API 30, target 26, enabled true gives false, and with enabled false
            // it gives true. A device below API 28 gives false unless overridden. A target SDK
            // never read (0) counts as 28.
            return Build.VERSION.SDK_INT >= 28 && (!this.enabled || i >= 28);
        }

        public final void setOverridden(boolean overridden) {
            this.overridden = overridden;
        }
    }

    public static String toHttps(String url) {
        // Empty or null URLs and those already starting with "https" come back unchanged, as does
        // a URL that fails to parse.
        if (!TextUtils.isEmpty(url) && !url.startsWith("https")) {
            try {
                Uri.Builder uri = Uri.parse(url).buildUpon();
                uri.scheme("https");
                return uri.build().toString();
            } catch (Throwable ignored) {
                return url;
            }
        }
        return url;
    }

    public final void init(Context context) {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        // Without a stored flag the state defaults to enabled.
        this.state.setEnabled(SharedPrefs.getBoolean(context, "open_common", "a3", true));
        this.state.readTargetSdk(context);
        SdkInitializer.getInstance(context).init();
    }

    public static void enableHttps(Context context) {
        saveHttpsFlag(context, true);
    }

    private static void saveHttpsFlag(Context context, boolean enabled) {
        SharedPreferences.Editor edit = SharedPrefs.getEditor(context, "open_common");
        SharedPrefs.putBoolean(edit, "a3", enabled);
        SharedPrefs.commit(edit);
    }

    public final void setEnabled(Context context, boolean enabled) {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        saveHttpsFlag(context, enabled);
        this.state.setEnabled(enabled);
    }

    private static boolean isKitKat() {
        return Build.VERSION.SDK_INT == 19;
    }

    public final void setOverride(boolean override) {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        this.state.setOverridden(override);
    }

    public final boolean needsHttps() {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        return this.state.isHttpsAllowed();
    }

    /**
     * On API 19 this always returns false, even when forced. Otherwise forced wins over the stored
     * decision.
     */
    public final boolean allowHttps(boolean forced) {
        if (isKitKat()) {
            return false;
        }
        return forced || needsHttps();
    }
}
