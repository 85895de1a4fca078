/*
 * Supplies the global startup framework config, with logging switched off and a 12000 ms (12 s)
 * await timeout.
 */
package com.zalreren.pethelper.app.startup

import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.rousetime.android_startup.provider.StartupProviderConfig

class PetStartUpConfig : StartupProviderConfig {
    override fun getConfig(): StartupConfig {
        return StartupConfig.Builder().setLoggerLevel(LoggerLevel.NONE).setAwaitTimeout(12000L).build()
    }
}
