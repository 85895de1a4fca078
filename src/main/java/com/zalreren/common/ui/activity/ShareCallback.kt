/*
 * Records which share target the user picked: each override sends one share event under the
 * activity's page flag and event "55_3", with "share" set to a code from 1 for shareFriendCircle
 * through 5 for shareQzone.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.track.TrackShare

class ShareCallback(private val activity: HealthReportPostersActivity) : TrackShare() {

    override fun shareFriendCircle() {
        TrackManager.getInstance().shareEvent(activity.getFlag(), "55_3", mutableMapOf("share" to "1"))
    }

    override fun shareWX() {
        TrackManager.getInstance().shareEvent(activity.getFlag(), "55_3", mutableMapOf("share" to "2"))
    }

    override fun shareWb() {
        TrackManager.getInstance().shareEvent(activity.getFlag(), "55_3", mutableMapOf("share" to "3"))
    }

    override fun shareQQ() {
        TrackManager.getInstance().shareEvent(activity.getFlag(), "55_3", mutableMapOf("share" to "4"))
    }

    override fun shareQzone() {
        TrackManager.getInstance().shareEvent(activity.getFlag(), "55_3", mutableMapOf("share" to "5"))
    }
}
