package com.zalreren.pethelper.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.core.util.ActivityStackUtils
import com.zalreren.pethelper.track.TrackManager

/**
 * Keeps ActivityStackUtils' stack in step with the running activities: each created activity is
 * pushed, each destroyed one removed. Each shown page is counted by TrackManager: its exposure when
 * it resumes, its time on screen when it pauses.
 */
class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackUtils.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        TrackManager.instance.setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        TrackManager.instance.record(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackUtils.removeActivity(activity)
    }
}
