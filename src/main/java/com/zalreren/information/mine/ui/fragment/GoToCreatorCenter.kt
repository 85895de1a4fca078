/*
 * Starts the creator center activity through ARouterUtil by its fixed route path.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

internal object GoToCreatorCenter : () -> Unit {
    override fun invoke() {
        ARouterUtil.startActivity("/information/creatorCenter")
    }
}
