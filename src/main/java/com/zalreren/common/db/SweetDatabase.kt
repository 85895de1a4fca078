package com.zalreren.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.db.BadgeDB
import com.zalreren.pethelper.db.BadgeDBDao
import com.zalreren.pethelper.db.TrackPointDB
import com.zalreren.pethelper.db.TrackPointDBDao

/**
 * The app's local database: badge messages from push (BadgeDB) and the track points waiting for
 * upload (TrackPointDB), and the composers' local drafts (PostDB). Room generates its implementation.
 */
@Database(entities = [BadgeDB::class, TrackPointDB::class, PostDB::class], version = 1, exportSchema = false)
abstract class SweetDatabase : RoomDatabase() {

    abstract val badgeDao: BadgeDBDao

    abstract val trackPointDao: TrackPointDBDao

    abstract fun draftPostDao(): DraftPostDao

    companion object {
        @Volatile
        private var instance: SweetDatabase? = null

        @JvmStatic
        fun getInstance(context: Context = PetApplication.mContext): SweetDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, SweetDatabase::class.java, "sweet.db")
                    .build().also { instance = it }
            }
    }
}
