/*
 * Handles a link tapped in a repost title. Only SELF links act: they open a person page with a
 * non-null selfContent and the content with every @ removed, and all other types are ignored.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.view.expandTextView.LinkType

internal fun repostTitleClick(type: LinkType, content: String, selfContent: String?) {
    when(type) {
        LinkType.SELF -> {
            ARouterUtil.goToPerson(selfContent!!, content.replace("@", ""))
        }
        else -> {}
    }
}
