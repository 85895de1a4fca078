/*
 * A Room row in table trackPointDB that holds a single JSON string.
 */
package com.zalreren.pethelper.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Entity(tableName = "trackPointDB")
class TrackPointDB(
    @ColumnInfo
    var json: String
) : Serializable {

    /**
     * A value of 0 means unset, and Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

}
