/*
 * Builds a foot click listener that runs inside loginOperate. When upvoteAttitude is 0, it shows
 * the praise picker over likeImg and passes the chosen value to praiseOperate. Any other value
 * calls praiseOperate with 0 directly.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.LayoutPostFootBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.loginOperate

internal fun CommonPostAdapter.postFootLoginClick(item: PostDetailBean, binding: LayoutPostFootBinding) = fun(_: View) {
    loginOperate {
        if (item.upvoteAttitude == 0) {
            DialogUtil.showPraiseUI(context, binding.likeImg) {
                praiseOperate(it, item)
            }
        } else {
            praiseOperate(0, item)
        }
    }
}
