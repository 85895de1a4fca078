/*
 * Click handler that opens the post author's profile page using the id and nickname held in the
 * detail bean, ignoring the clicked view.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ARouterUtil

internal class NoteDetailPersonClick(private val detailBean: PostDetailBean) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
    }
}
