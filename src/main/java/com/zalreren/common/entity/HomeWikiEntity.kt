/*
 * Holds a banner list and a paged list of PostDetailBean posts, both starting empty.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean

data class HomeWikiEntity(
  var bannerList: List<CommonBannerBean> = emptyList(),
  var postEntity:PageBean<PostDetailBean> = PageBean<PostDetailBean>()
)
