/*
 * Groups banner and guide entries, announcements and a page of posts in one mutable holder; each
 * field defaults to an empty list or a new PageBean, so none start null.
 */
package com.zalreren.home.entity

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.view.banner.BannerEntity

data class RecommendEntity(
    var bannerList: List<BannerEntity> = emptyList(),
    var guideList: List<BannerEntity> = emptyList(),
    var announceList: List<AnnouncementBean> = emptyList(),
    var recommendEntity: PageBean<PostDetailBean> = PageBean()
)
