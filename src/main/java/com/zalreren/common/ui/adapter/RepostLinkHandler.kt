/*
 * Handles taps on links inside repost text. Only LinkType.SELF links do anything: they open the
 * person page for the selection id.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.view.expandTextView.LinkType

internal object RepostLinkHandler : (LinkType, String, String?) -> Unit {
    override fun invoke(linkType: LinkType, content: String, selectionId: String?) {
        if (linkType == LinkType.SELF) {
            // A SELF link needs a non-null selectionId. The shown text loses every "@", so "@name"
            // is passed on as "name".
            ARouterUtil.goToPerson(selectionId!!, content.replace("@", ""))
        }
    }
}
