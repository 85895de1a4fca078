package com.zalreren.common.entity

import java.io.Serializable

/**
 * 描述：发布的时候选择的数据
 **/
data class PublishChooseEntity(
    var chooseType: Int = 3,
    var topicId: String = "",
    var topicName: String = "",
    var tagId: String = "",
    var tagName: String = "",
    var locName: String = "",
    var groupId: String = "",
    var groupName: String = "",
    var petId: String = "",
    var petName: String = "",
    var petAvatar: String = ""
) : Serializable
