/*
 * On tap, opens the post author's profile through ARouterUtil with their user id and nickname; the
 * tapped view itself is unused.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ARouterUtil

/**
 * 跳转到他人的个人信息界面
 */
internal class OpenPersonClick constructor(private val detailBean: PostDetailBean): (View) -> Unit {

    override fun invoke(view: View) {
        ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
    }
}
