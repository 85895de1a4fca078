package com.zalreren.common.entity

import com.zalreren.pethelper.entity.PostDetailBean

// 搜索
data class DiseaseSearchEntity(
    var diseaseList: List<DiseaseEntryBean> = emptyList(),
    var searchEntity: PageBean<PostDetailBean> = PageBean()
)
