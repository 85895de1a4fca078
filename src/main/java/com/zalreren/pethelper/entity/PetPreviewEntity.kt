package com.zalreren.pethelper.entity

import java.io.Serializable

/**
 *@action 存储宠物预览
 */
data class PetPreviewEntity(
    /**
     * isFromSystem 是否是系统自带的预览
     */
    val imageUrl: String = "",
    val postTime:String = "",
    val postTitle:String = "",
    val postType:String = "",
    val postId: String = "",
    val isFromSystem: Boolean = false
): Serializable
