/*
 * Records tracking events as JSON rows in the local database and schedules their upload. One
 * shared instance receives screen lifecycle calls. setCurrentActivity or setCurrentFragment stores
 * a start time and writes an exposure event, and the matching record call later writes a duration
 * event measured from that time. Screens take part only if they implement ITrackRecord with a flag
 * that passes isNullOrBlank, and that flag must also be in the exposure or duration page sets of
 * TrackEventTypeConstants. Click, share and app duration events are written directly, and
 * uploadData hands the stored rows to UploadPointWork.
 */
package com.zalreren.pethelper.track

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalreren.common.db.SweetDatabase
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.constant.TrackEventTypeConstants
import com.zalreren.pethelper.db.TrackPointDB
import com.zalreren.pethelper.entity.TrackPointBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TrackManager {

    /**
     * Set by setCurrentActivity and read by record(activity), which then resets it to 0. All
     * activities share this single value.
     */
    private var currentTime: Long = 0
    /**
     * Stays zero until appStartPoint runs, and appDurationEvent writes nothing while it is zero.
     */
    private var appStartTime: Long = 0
    /**
     * Fragment start times keyed by class name, so two live instances of one fragment class share
     * and overwrite a single entry.
     */
    private var fragmentMap = hashMapOf<String, Long>()

    companion object {

        private val sInstance = TrackManager()

        val instance: TrackManager
            // The JVM name stops this getter from clashing with getInstance() below, which has the
            // same JVM signature.
            @JvmName("instanceProp") get() = sInstance

        fun getInstance(): TrackManager = sInstance
    }

    private fun exposureEvent(track: ITrackRecord) {
        // Example: flag "10" in EXPOSURE_PAGES gives apPid "10" and evId "10_1". The bean from
        // getPointBean is changed in place, not copied.
        if (TrackEventTypeConstants.EXPOSURE_PAGES.contains(track.getFlag())) {
            track.getPointBean().let {
                it.apPid = track.getFlag()
                it.evType = "EXPOSURE"
                it.evId = track.getFlag() + "_1"
                it.evData = track.getExtraParameter().toJson()
                insertDB(it)
            }
        }
    }

    private fun durationEvent(track: ITrackRecord, time: String, isFragment: Boolean = false) {
        if (TrackEventTypeConstants.DURATION_PAGES.contains(track.getFlag())) {
            track.getPointBean().let {
                it.apPid = track.getFlag()
                it.evType = "DURATION"
                // Pages "62", "63" and "64" report their fragment duration under the "_3" event id
                it.evId = when {
                    isFragment -> {
                        when(track.getFlag()) {
                            "62" -> "62_3"
                            "63" -> "63_3"
                            "64" -> "64_3"
                            else -> track.getFlag() + "_2"
                        }
                    } else -> {
                    // Activities, and fragments with other flags, use "_2", so flag "10" gives
                    // "10_2" in both cases.
                    track.getFlag() + "_2"
                    }
                }

                // The "duration" key is added to the map that getExtraParameter returns, giving
                // evData such as {"duration":"3500"}.
                val extraDuration = track.getExtraParameter()
                extraDuration["duration"] = time
                it.evData = extraDuration.toJson()
                insertDB(it)
            }
        }
    }

    fun setCurrentActivity(activity: Activity) {
        currentTime = System.currentTimeMillis()
        if (activity is ITrackRecord && !activity.getFlag().isNullOrBlank()) {
            exposureEvent(activity)
        }
    }

    fun setCurrentFragment(fragment: Fragment) {
        if (fragment is ITrackRecord && !fragment.getFlag().isNullOrBlank()) {
            val className = fragment.javaClass.name
            fragmentMap[className] = System.currentTimeMillis()
            exposureEvent(fragment)
        }
    }

    fun record(activity: Activity) {
        if (activity is ITrackRecord && !activity.getFlag().isNullOrBlank()) {
            // The duration is now minus the stored start: a start at 1000 ms and a record at 4500
            // ms give "3500".
            durationEvent(activity, getTimeDuration())
        }
        // This reset also runs for untracked activities, so only the latest setCurrentActivity
        // call counts.
        currentTime = 0L
    }

    fun record(fragment: Fragment) {
        if (fragment is ITrackRecord && !fragment.getFlag().isNullOrBlank()) {
            val className = fragment.javaClass.name
            val fragmentStartTime = fragmentMap[className]
            // If there is no stored start because setCurrentFragment never ran for this class, no
            // duration event is written.
            fragmentStartTime?.let {
                durationEvent(fragment, (System.currentTimeMillis() - it).toString(), true)
            }
        }
        // The entry is removed whatever the flag, so the next setCurrentFragment starts a new
        // interval.
        fragmentMap.remove(fragment.javaClass.name)
    }

    /**
     * Builds a new bean instead of using a screen's bean, and serializes the extra data as evData.
     */
    private fun saveEvent(evType: String, apPid: String, evId: String, evDataString: Map<String, String> = mutableMapOf()) {
        TrackPointBean().apply {
            this.apPid = apPid
            this.evType = evType
            this.evId = evId
            this.evData = evDataString.toJson()
            insertDB(this)
        }
    }

    fun shareEvent(pageId: String, eventId: String, extraData: Map<String, String> = mutableMapOf()) {
        saveEvent("SHARE", pageId, eventId, extraData)
    }

    fun clickEvent(pageId: String, eventId: String, extraData: Map<String, String> = mutableMapOf()) {
        saveEvent("CLICK", pageId, eventId, extraData)
    }

    fun clickPublish(eventId: String, type: String) {
        // Publish clicks go under page "6", with the type as the only extra field.
        saveEvent("CLICK", "6", eventId, mutableMapOf("type" to type))
    }

    fun clickBanner(banner: BannerOp, title: String) {
        // Banner clicks always use page "7" and event "7_3", and record the banner's type as the
        // position.
        saveEvent("CLICK", "7", "7_3", mutableMapOf("position" to banner.type, "title" to title))

    }

    fun appStartPoint() {
        appStartTime = System.currentTimeMillis()
    }

    fun appDurationEvent() {
        // appStartTime is never reset, so each call reports the full time since appStartPoint: a
        // start at 10000 and a call at 70000 give "60000".
        if (appStartTime > 0) {
            TrackPointBean().let {
                it.apPid = "61"
                it.evType = "DURATION"
                it.evId = "61_2"
                val extraDuration = mutableMapOf<String, String>()
                extraDuration["duration"] = (System.currentTimeMillis() - appStartTime).toString()
                it.evData = extraDuration.toJson()
                insertDB(it)
            }
        }
    }

    private fun getTimeDuration(): String {
        return (System.currentTimeMillis() - currentTime).toString()
    }

    // Blocks the caller until the point has been stored by the dispatcher
    @Synchronized
    private fun insertDB(point: TrackPointBean) {
        // @Synchronized locks on this single instance, so callers on different threads insert one
        // point at a time.
        runBlocking {
            withContext(Dispatchers.IO) {
                // The !! throws if getInstance returns null. Each point is stored whole as its
                // JSON string in a TrackPointDB row.
                SweetDatabase.getInstance()!!.trackPointDao.insert(TrackPointDB(point.toJson()))
            }
        }
    }

    fun uploadData() {
        // Under the unique name "TRACK_POINT", REPLACE cancels any pending or running upload in
        // favour of this one. The request waits for a connected network.
        WorkManager.getInstance(PetApplication.mContext)
            .beginUniqueWork("TRACK_POINT", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(UploadPointWork::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()).enqueue()
    }

}
