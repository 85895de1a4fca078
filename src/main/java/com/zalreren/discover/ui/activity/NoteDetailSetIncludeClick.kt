/*
 * Click handler for the post's feature entries: with exactly one entry it navigates straight to
 * the thematic detail route with that feature id and the category type, otherwise it shows the
 * embody popup listing all entries.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

internal class NoteDetailSetIncludeClick(
    private val detailBean: PostDetailBean,
    private val activity: NoteDetailActivity
) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        // Any size other than one, including zero, goes to the popup branch.
        if (detailBean.featurePostVos.size == 1) {
            ARouter.getInstance().build("/home/thematicDetail")
                .withString(
                    "thematicId",
                    detailBean.featurePostVos[0].featurePostFeatureId
                )
                .withString("personType", detailBean.subjectInformationCategoryType)
                .navigation()
        } else {
            DialogUtil.showEmbodyPop(
                activity,
                detailBean.subjectInformationCategoryType,
                detailBean.featurePostVos.map {
                    // Each feature entry becomes an EmbodyEntity built from its feature id and
                    // feature name.
                    EmbodyEntity(it.featurePostFeatureId, it.featureName)
                },
                NoteDetailActivity.bindingOf(activity).embodyCl.root
            )
        }
    }
}
