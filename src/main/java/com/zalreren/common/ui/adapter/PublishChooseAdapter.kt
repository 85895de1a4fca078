/*
 * Renders the chosen publish options as rows: topic, tag, location, group or pet. For each row,
 * chooseType picks the logo or pet avatar, the text, its colour and whether the delete icon shows.
 * The source value passed at construction hides the delete icon for the kind of choice its page
 * fixes. The delete icon reports the row's chooseType and current position to the callback stored
 * by setListener.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPublishChooseBinding
import com.zalreren.common.entity.PublishChooseEntity
import com.zalreren.pethelper.constant.PublishChooseConstants
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

/**
 * source is only compared with PublishSourceConstants values and, for pets, the literals 4 and 5.
 * The default 0 hides the delete icon only where one of those comparisons matches it.
 */
class PublishChooseAdapter(private val source: Int = 0) :
    BaseQuickAdapter<PublishChooseEntity, BaseViewHolder>(R.layout.item_publish_choose) {

    /**
     * Stays null until setListener is called, and a delete tap then does nothing. It receives
     * chooseType first and the adapter position second.
     */
    private var listener: ((Int, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PublishChooseEntity) {
        holder.getBinding(ItemPublishChooseBinding::bind).apply {
            // Each handled branch sets the visibility of the logo, avatar and delete icon itself,
            // because recycled rows keep whatever the previous item set.
            when(item.chooseType) {
                PublishChooseConstants.TOPIC_CHOOSE -> {
                    // 话题
                    publishChooseLogo.visible()
                    publishChooseAvatar.gone()
                    ImageLoader.load(context, R.mipmap.ic_publish_topic_logo, publishChooseLogo)
                    publishChooseName.setTextColor(getCol(context, R.color.colorPrimary))
                    publishChooseName.text = item.topicName
                    // A topic row hides delete only when the adapter was built with the
                    // topic-publish source. Every other source shows it.
                    if (source == PublishSourceConstants.TOPIC_PUBLISH) {
                        // 在话题选择页面隐藏删除icon
                        publishChooseDel.gone()
                    } else {
                        publishChooseDel.visible()
                    }
                }
                PublishChooseConstants.TAG_CHOOSE -> {
                    // 标签
                    publishChooseLogo.gone()
                    publishChooseAvatar.gone()
                    publishChooseName.setTextColor(getCol(context, R.color.primary_text))
                    publishChooseName.text = item.tagName
                    // The same rule applies to tags, keyed on the tag-publish source.
                    if (source == PublishSourceConstants.TAG_PUBLISH) {
                        // 在标签选择页面隐藏删除icon
                        publishChooseDel.gone()
                    } else {
                        publishChooseDel.visible()
                    }
                }
                PublishChooseConstants.LOC_CHOOSE -> {
                    // 定位
                    publishChooseLogo.visible()
                    publishChooseAvatar.gone()
                    // A blank name, whether empty or only spaces, counts as no location. The row
                    // then shows a grey prompt with the "no location" logo and hides delete
                    // whatever the source, since nothing is set. A non-blank name shows the
                    // selected logo, primary colour and the delete icon.
                    if (item.locName.isBlank()) {
                        // 你在哪里？
                        ImageLoader.load(context, R.mipmap.ic_publish_loc_logo_no, publishChooseLogo)
                        publishChooseName.setTextColor(getCol(context, R.color.shallow_text))
                        publishChooseName.text = "你在哪里?"
                        publishChooseDel.gone()
                    } else {
                        ImageLoader.load(context, R.mipmap.ic_publish_loc_logo_sel, publishChooseLogo)
                        publishChooseName.setTextColor(getCol(context, R.color.colorPrimary))
                        publishChooseName.text = item.locName
                        publishChooseDel.visible()
                    }
                }
                PublishChooseConstants.GROUP_CHOOSE -> {
                    // 新鲜事发布到群组 中的话题
                    publishChooseLogo.visible()
                    publishChooseAvatar.gone()
                    ImageLoader.load(context, R.mipmap.ic_publish_group_logo, publishChooseLogo)
                    publishChooseName.setTextColor(getCol(context, R.color.colorPrimary))
                    publishChooseName.text = item.groupName
                    // A group row hides delete only for the group-publish source.
                    if (source == PublishSourceConstants.GROUP_PUBLISH) {
                        // 在群组页面不要删除icon
                        publishChooseDel.gone()
                    } else {
                        publishChooseDel.visible()
                    }
                }
                PublishChooseConstants.PET_CHOOSE -> {
                    // 宠物名
                    publishChooseLogo.gone()
                    publishChooseAvatar.visible()
                    // Pet rows use the avatar view instead of the logo and load it with the pet
                    // avatar type.
                    ImageLoader.loadAvatar(context, item.petAvatar, publishChooseAvatar, AvatarTypeOp.PET.avatarType)
                    publishChooseName.setTextColor(getCol(context, R.color.primary_text))
                    publishChooseName.text = item.petName
                    // Sources 4 and 5 are matched as raw numbers, and any other source shows
                    // delete.
                    if (source == 4 || source == 5) {
                        // 在领养发布页面不要删除icon
                        publishChooseDel.gone()
                    } else {
                        publishChooseDel.visible()
                    }
                }
                else -> {

                }
            }

            // The position is read when the block runs, not when the row was bound, so it follows
            // the row after inserts or removals. It can be RecyclerView's NO_POSITION (-1) if the
            // holder is no longer attached to a position.
            publishChooseDel.invoke {
                listener?.invoke(item.chooseType, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Replaces any earlier callback.
     */
    fun setListener(block: (Int, Int) -> Unit) {
        listener = block
    }

}
