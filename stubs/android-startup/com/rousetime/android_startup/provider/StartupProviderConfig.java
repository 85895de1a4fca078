// Stand-in for android-startup's StartupProviderConfig (not served): hands StartupProvider its config.
package com.rousetime.android_startup.provider;

import com.rousetime.android_startup.model.StartupConfig;

public interface StartupProviderConfig {
    StartupConfig getConfig();
}
