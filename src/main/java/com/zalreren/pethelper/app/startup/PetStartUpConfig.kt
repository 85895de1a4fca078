package com.zalreren.pethelper.app.startup

import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.a_2
import com.rousetime.android_startup.provider.StartupProviderConfig

class PetStartUpConfig : StartupProviderConfig {
    override fun getConfig(): a_2 {
        // Startup framework logging is switched off with LoggerLevel.NONE.
        return a_2.a_3().d(LoggerLevel.NONE).b(12000L).a()
    }
}
