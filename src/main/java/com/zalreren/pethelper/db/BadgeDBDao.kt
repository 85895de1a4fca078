/*
 * Splits badgeDB rows by badgeId into three groups that never overlap and together hold every row:
 * 4 or 5, exactly 7, and every other id. Each group has a matching select and delete, so clearing
 * one group leaves the other two untouched.
 */
package com.zalreren.pethelper.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BadgeDBDao {

    @Insert
    fun insert(badgeDB: BadgeDB)

    @Query("select * from badgeDB where badgeId == 4 or badgeId == 5")
    fun queryCulData(): List<BadgeDB>

    @Query("select * from badgeDB where badgeId != 4 and badgeId != 5 and badgeId != 7")
    fun queryHomeData(): List<BadgeDB>

    @Query("select * from badgeDB where badgeId == 7")
    fun querySweetData(): List<BadgeDB>

    @Query("delete from badgeDB where badgeId == 4 or badgeId == 5")
    fun deleteCulData()

    @Query("delete from badgeDB where badgeId != 4 and badgeId != 5 and badgeId != 7")
    fun deleteHomeData()

    @Query("delete from badgeDB where badgeId == 7")
    fun deleteSweetData()

}
