/*
 * Builds a click listener for a post's embody area. With exactly one feature entry, it routes
 * straight to the thematic detail page. Otherwise it shows a pop-up that lists each entry as an
 * EmbodyEntity, anchored to the binding's root view.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.LayoutPostEmbodyBinding
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.DialogUtil

internal fun CommonPostAdapter.postEmbodyClick(item: PostDetailBean, binding: LayoutPostEmbodyBinding) = fun(_: View) {
    if (item.featurePostVos.size == 1) {
        ARouter.getInstance()
            .build("/home/thematicDetail")
            .withString("thematicId", item.featurePostVos[0].featurePostFeatureId)
            .withString("personType", item.subjectInformationCategoryType)
            .navigation()
    } else {
        // Also reached with zero entries, in which case the pop-up gets an empty list.
        DialogUtil.showEmbodyPop(
            context,
            item.subjectInformationCategoryType,
            item.featurePostVos.map { embody ->
                EmbodyEntity(embody.featurePostFeatureId, embody.featureName)
            },
            binding.rootView_
        )
    }
}
