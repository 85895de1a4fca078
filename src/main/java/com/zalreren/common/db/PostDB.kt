package com.zalreren.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A post draft kept on the phone (the idle composer's local draft box). content holds the post as
 * JSON. The composers call the setters, so the fields are private with plain accessors.
 */
@Entity(tableName = "draftPost")
class PostDB : Serializable {

    /**
     * An id of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private var id: Long = 0

    @ColumnInfo
    private var authorId: String = ""

    @ColumnInfo
    private var title: String = ""

    @ColumnInfo
    private var userId: String = ""

    @ColumnInfo
    private var publishType: String = ""

    @ColumnInfo
    private var categoryId: String = ""

    @ColumnInfo
    private var content: String = ""

    fun getId(): Long = id
    fun setId(id: Long) { this.id = id }
    fun getAuthorId(): String = authorId
    fun setAuthorId(authorId: String) { this.authorId = authorId }
    fun getTitle(): String = title
    fun setTitle(title: String) { this.title = title }
    fun getUserId(): String = userId
    fun setUserId(userId: String) { this.userId = userId }
    fun getPublishType(): String = publishType
    fun setPublishType(publishType: String) { this.publishType = publishType }
    fun getCategoryId(): String = categoryId
    fun setCategoryId(categoryId: String) { this.categoryId = categoryId }
    fun getContent(): String = content
    fun setContent(content: String) { this.content = content }
}
