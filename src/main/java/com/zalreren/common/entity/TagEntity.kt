package com.zalreren.common.entity

/**
 *@描述 标签和标签首页包装类
 */
data class TagEntity(
    var tagGroupEntity: TagTypeBean = TagTypeBean(),
    var tagListEntity: PageBean<TagBean> = PageBean()
)
