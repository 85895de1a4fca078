/*
 * Binds one feature block per row. A feature with no posts collapses to nothing. Otherwise the row
 * shows the feature's name and a preview of at most two posts, drawn by a nested
 * FeatureListDetailAdapter. Tapping a preview post routes through ARouter to the detail path
 * picked by that post's type. The more link routes to a thematic or selection detail page keyed by
 * the feature id.
 */
package com.zalreren.information.mine.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.FeatureListBean
import com.zalreren.common.ui.adapter.FeatureListDetailAdapter
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemFeatureListBinding
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible

class FeatureListAdapter : BaseQuickAdapter<FeatureListBean, BaseViewHolder>(R.layout.item_feature_list) {

    override fun convert(holder: BaseViewHolder, item: FeatureListBean) {
        holder.getBinding(ItemFeatureListBinding::bind).apply {
            // Rows are recycled, so each branch sets the visibility of every view, and the empty
            // branch also clears a name left over from an earlier item.
            if (item.postList.isEmpty()) {
                titleLayout.gone()
                nameText.gone()
                nameText.text = ""
                moreText.gone()
                postList.gone()
            } else {
                titleLayout.visible()
                nameText.visible()
                nameText.text = item.featureName
                // The more link appears only when there are more posts than the two previewed: 3
                // posts shows it, while 2 or fewer hide it.
                moreText.setVisible(item.postList.size > 2)
                postList.visible()
                val postListAdapter = FeatureListDetailAdapter()
                postList
                    .linearLayoutVertical()
                    .bindVerticalItemNormalDecoration()
                    .bindAdapter(postListAdapter)
                    .addOnItemClickListener { _, _, position ->
                        postListAdapter.data[position].run {
                            ARouter.getInstance()
                                .build(PublishOp.typeOf(postType).detailPath)
                                .withString("postId", postId)
                                .navigation()
                        }
                    }.setList(item.postList.subList(0, if (item.postList.size < 2) item.postList.size else 2))
                moreText.invoke {
                    // featureListType 0 opens the thematic page and any other value opens the
                    // selection page; both receive featureId under the key thematicId.
                    ARouter.getInstance()
                        .build(if(item.featureListType == 0) "/home/thematicDetail" else "/home/selectionDetail")
                        .withString("thematicId", item.featureId)
                        .navigation()
                }
            }
        }
    }
}
