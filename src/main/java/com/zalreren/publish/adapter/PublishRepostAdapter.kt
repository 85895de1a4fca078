/*
 * Renders repost entries as rows with an avatar and content text. It registers the delete view so
 * that taps on it are reported to whatever child click listener is set on the adapter.
 */
package com.zalreren.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ItemPublishRepostBinding

class PublishRepostAdapter : BaseQuickAdapter<RepostUserBean, BaseViewHolder>(R.layout.item_publish_repost) {

    init {
        // Done once at construction; without it, taps on the delete view would not be reported to
        // the child click listener.
        addChildClickViewIds(R.id.publishRepostDel)
    }

    override fun convert(holder: BaseViewHolder, item: RepostUserBean) {
        holder.getBinding(ItemPublishRepostBinding::bind).apply {
            // Uses the adapter's context, which the library takes from the attached RecyclerView.
            ImageLoader.loadAvatar(context, item.userAvatar, publishRepostAvatar)
            publishRepostTitle.setContent(item.content)
        }
    }

}
