/*
 * Opens a tapped hyperlink's URL through ActivityUtil.goWebsite, with the activity as context.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ActivityUtil

/**
 * 超链接点击跳转
 */
internal class WebsiteOpener constructor(private val activity: ArtDetailActivity): (String) -> Unit {
    override fun invoke(url: String) {
        ActivityUtil.goWebsite(activity, url)
    }
}
