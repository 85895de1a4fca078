/*
 * Turns a page of thematic entries into a page of their post details, copies over the current,
 * pages, size and total fields, and puts the result into postFeedPage of the given model.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * @Description: 处理首页推荐界面中成功时返回的回调
 */
class HomeFeaturePageHandler(private val model: CommonViewModel) : Function1<PageBean<ThematicDetailListBean>, Unit> {

    override fun invoke(pageBean: PageBean<ThematicDetailListBean>) {
        val bean = PageBean<PostDetailBean>()
        bean.current = pageBean.current
        bean.pages = pageBean.pages
        bean.size = pageBean.size
        bean.total = pageBean.total
        // Each record gives one post, in the same order.
        bean.records.addAll(pageBean.records.map { it.postDetail })
        model.postFeedPage.value = bean
    }
}
