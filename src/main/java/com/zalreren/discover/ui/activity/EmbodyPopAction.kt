/*
 * Handles a click by checking the post's feature entries in featurePostVos. With exactly one entry
 * it routes straight to that entry's thematic detail screen. Otherwise it builds a popup list of
 * all entries and shows it from the activity.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

class EmbodyPopAction(private val detailBean: PostDetailBean,
                      private val activity: QuesDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Only a size of exactly one skips the popup, so zero entries fall through and pass an
        // empty list to the popup.
        if (detailBean.featurePostVos.size == 1) {
            // The route carries the entry's feature id as thematicId and the post's category type
            // as personType.
            ARouter.getInstance().build("/home/thematicDetail")
                .withString(
                    "thematicId",
                    detailBean.featurePostVos[0].featurePostFeatureId
                )
                .withString(
                    "personType",
                    detailBean.subjectInformationCategoryType
                )
                .navigation()
        } else {
            // Each entry is copied into an EmbodyEntity of its feature id and name, keeping the
            // original order.
            val popList: ArrayList<EmbodyEntity> = arrayListOf()
            detailBean.featurePostVos.forEach {
                popList.add(
                    EmbodyEntity(
                        it.featurePostFeatureId,
                        it.featureName
                    )
                )
            }
            // The popup is anchored to the root view of the embody layout in the activity's
            // binding.
            DialogUtil.showEmbodyPop(
                activity,
                detailBean.subjectInformationCategoryType,
                popList,
                activity.binding.embodyCl.root
            )
        }
    }
}
