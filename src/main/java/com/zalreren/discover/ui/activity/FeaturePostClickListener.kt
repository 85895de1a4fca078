/*
 * Handles a click on the post's feature area. When the post has exactly one feature, it routes
 * straight to that feature's detail page and passes the feature id and the post's category type.
 * Otherwise it turns every feature into an entry and shows them in a popup, which is anchored to
 * the embody view so the user can pick one.
 */
package com.zalreren.discover.ui.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

class FeaturePostClickListener(
    private val detailBean: PostDetailBean,
    private val activity: CommentReplyNoteDetailActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Only a size of exactly one navigates directly. Zero or several features fall through to
        // the popup, so an empty feature list hands the popup an empty list.
        if (detailBean.featurePostVos.size == 1) {
            ARouter.getInstance().build("/home/thematicDetail")
                .withString("thematicId", detailBean.featurePostVos[0].featurePostFeatureId)
                .withString("personType", detailBean.subjectInformationCategoryType)
                .navigation()
        } else {
            // The list is presized to the feature count. Each entry keeps only the feature id and
            // name, in the original list order.
            val embodyEntity = ArrayList<EmbodyEntity>(detailBean.featurePostVos.size)
            detailBean.featurePostVos.forEach {
                embodyEntity.add(EmbodyEntity(it.featurePostFeatureId, it.featureName))
            }
            // The popup is anchored to the root view of the embody layout in the activity's
            // binding, and it gets the same category type as the direct route.
            DialogUtil.showEmbodyPop(
                activity,
                detailBean.subjectInformationCategoryType,
                embodyEntity,
                activity.getBindingOf().embodyCl.root
            )
        }
    }
}
