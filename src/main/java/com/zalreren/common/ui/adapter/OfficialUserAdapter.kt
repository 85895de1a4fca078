/*
 * Binds the official-account list rows: avatar, sender name, relative time, an unread badge and a
 * preview made of the nickname greeting followed by the raw push content, which is not parsed as
 * HTML here. LoadMoreModule lets the list page more rows in at the bottom.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemOfficialUserBinding
import com.zalreren.common.entity.OfficialBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealUnRedCount
import com.zalreren.pethelper.util.ext.setVisible

class OfficialUserAdapter :
    BaseQuickAdapter<OfficialBean, BaseViewHolder>(R.layout.item_official_user), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OfficialBean) {
        val binding = holder.getBinding(ItemOfficialUserBinding::bind)

        ImageLoader.loadAvatar(context, item.senderAvatar, binding.officialUserAvatar)
        binding.officialUnRed.text = dealUnRedCount(item.unreadMessageCount)
        // The badge is shown only when the count is above zero after changeLong; its text comes
        // from dealUnRedCount on the same raw value.
        binding.officialUnRed.setVisible(item.unreadMessageCount.changeLong() > 0)
        binding.officialUserName.text = item.senderName
        binding.officialUserTime.text = TimeConvertUtil.convertBeforeTime(item.updateTime)
        binding.officialUserContent.text = "亲爱的${SPHelper.userNickname}，你好：${item.messagePushContent}"
    }
}
