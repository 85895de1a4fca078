/*
 * Link-tap handler for a repost title that ignores all but SELF links.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.view.expandTextView.LinkType

object RepostTitleLinkHandler : (LinkType, String, String?) -> Unit {
    override fun invoke(type: LinkType, content: String, id: String?) {
        if (type == LinkType.SELF) {
            // For SELF links id must not be null, or !! throws; content "@name" becomes "name".
            ARouterUtil.goToPerson(
                id!!,
                content.replace("@", "")
            )
        }
    }
}
