/*
 * Handles a tap on the embody include view. With exactly one featurePostVos entry, it routes
 * straight to the thematic detail page; with any other count, it shows a list popup anchored to
 * embodyCl.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

internal class EmbodyIncludeClickAction(
    private val bean: PostDetailBean,
    private val activity: TweetDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 主题详情 这个 如果只有一个就跳到主题详情页面，如果有多个就显示列表弹窗
        if (bean.featurePostVos.size == 1) {
            // Both extras come from the bean: thematicId is the single entry's feature id, and
            // personType is the bean's category type.
            ARouter.getInstance().build("/home/thematicDetail")
                .withString("thematicId", bean.featurePostVos[0].featurePostFeatureId)
                .withString("personType", bean.subjectInformationCategoryType)
                .navigation()
        } else {
            // Zero entries also land here. Each entry is mapped to an EmbodyEntity of its feature
            // id and name.
            DialogUtil.showEmbodyPop(
                activity,
                bean.subjectInformationCategoryType,
                bean.featurePostVos.map { EmbodyEntity(it.featurePostFeatureId, it.featureName) },
                activity.getBindingOf().embodyCl.root
            )
        }
    }
}
