/*
 * Click handler that ignores the clicked view and passes the bound post's author id and nickname
 * to ARouterUtil.goToPerson.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.pethelper.util.ARouterUtil

class PersonClickListener(private val bean: PostDetailBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouterUtil.goToPerson(bean.postUserId, bean.postUserNickname)
    }
}
