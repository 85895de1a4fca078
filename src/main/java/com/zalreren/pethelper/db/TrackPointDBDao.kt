/*
 * Room access to trackPointDB: insert a row, read all rows, delete one row matched by its primary
 * key id, or clear the whole table.
 */
package com.zalreren.pethelper.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TrackPointDBDao {
    @Insert
    fun insert(trackPointDB: TrackPointDB)

    @Query("select * from trackPointDB")
    fun query(): List<TrackPointDB>

    @Delete
    fun delete(trackPointDB: TrackPointDB)

    @Query("delete from trackPointDB")
    fun deleteAll()
}
