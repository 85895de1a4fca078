/*
 * Opens a user's profile when a SELF link in repost text is tapped; other link types do nothing.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.view.expandTextView.LinkType

/**
 * 描述: 这里用户点击主页帐号跳转个人主页
 *
 **/
private object RepostTitleLinkClick : (LinkType, String, String?) -> Unit {
    override fun invoke(type: LinkType, content: String, userId: String?) {
        if (type == LinkType.SELF) {
            // Drops every "@" from content; userId must be non-null here.
            ARouterUtil.goToPerson(userId!!, content.replace("@", ""))
        }

    }
}
