/*
 * On click, opens the post author's profile page from their user id and nickname. The clicked view
 * is not used.
 */
package com.zalreren.discover.ui.activity

import android.view.View

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ARouterUtil

class PersonClickListener(
    private val detailBean: PostDetailBean
): (View) -> Unit {
    override fun invoke(it: View) {
        ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
    }
}
