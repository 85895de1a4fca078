/*
 * Handles a click on the embody area of a post detail screen. If the post is tied to exactly one
 * feature, it goes straight to that feature's thematic detail page. Any other count opens a
 * selection popup anchored to the activity's embody layout.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

class IncludeEmbodyClick(
    private val bean: PostDetailBean,
    private val activity: CommentReplyTweetDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // An empty featurePostVos list also falls through to the popup branch.
        if (bean.featurePostVos.size == 1) {
            ARouter.getInstance().build("/home/thematicDetail")
                .withString("thematicId", bean.featurePostVos[0].featurePostFeatureId)
                .withString("personType", bean.subjectInformationCategoryType)
                .navigation()
        } else {
            DialogUtil.showEmbodyPop(activity, bean.subjectInformationCategoryType,
                bean.featurePostVos.map { EmbodyEntity(it.featurePostFeatureId,it.featureName) }
                    as ArrayList<EmbodyEntity>, activity.binding.embodyCl.root)
        }


    }
}
