/*
 * Handles a tap on the post's topic area. With exactly one linked topic, it routes straight to the
 * thematic detail page with that topic id and the category type. Otherwise it shows a pop-up that
 * lists every topic, anchored to the topic view.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

/**
 * 话题点击状态下的行为设置
 */
internal class EmbodyClickHandler constructor(private val bean: PostDetailBean, private val activity: ArtDetailActivity)
    : (View) -> Unit {

    override fun invoke(view: View) {
        // Only a size of exactly one routes directly; zero or several entries fall through to the
        // pop-up, which then gets an empty or multi-item list.
        if (bean.featurePostVos.size == 1) {
            ARouter.getInstance()
                    .build("/home/thematicDetail")
                    .withString("thematicId", bean.featurePostVos[0].featurePostFeatureId)
                    .withString("personType", bean.subjectInformationCategoryType)
                    .navigation()
        } else {
            DialogUtil.showEmbodyPop(activity, bean.subjectInformationCategoryType,
                    bean.featurePostVos.map { EmbodyEntity(it.featurePostFeatureId, it.featureName) },
                    activity.binding.embodyCl.root)
        }
    }
}
