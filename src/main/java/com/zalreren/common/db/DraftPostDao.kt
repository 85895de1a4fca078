/*
 * Room access to draftPost rows of PostDB. Update and delete match rows by primary key, and
 * findById returns null for an unknown id.
 */
package com.zalreren.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface DraftPostDao {

    /**
     * Returns the key Room assigned.
     */
    @Insert
    fun insert(post: PostDB): Long

    @Update
    fun update(post: PostDB)

    @Delete
    fun delete(post: PostDB)

    @Query("select * from draftPost where id = :id")
    fun findById(id: Long): PostDB?
}
