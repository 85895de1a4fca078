/*
 * Groups a banner list with one page of post details; both start empty or default-constructed.
 */
package com.zalreren.home.entity

import com.zalreren.common.entity.CommonBannerBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean

data class HomeWikiEntity (
    var bannerList: List<CommonBannerBean> = emptyList(),
    var postEntity: PageBean<PostDetailBean> = PageBean()
)
