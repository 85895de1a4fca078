/*
 * A Room row in table badgeDB that holds a JSON string and the Int badgeId that BadgeDBDao filters
 * on.
 */
package com.zalreren.pethelper.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Entity(tableName = "badgeDB")
class BadgeDB(
    @ColumnInfo
    var json: String,
    @ColumnInfo
    var badgeId: Int
) : Serializable {
    /**
     * If left at 0, Room assigns the next key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Long = 0
}
