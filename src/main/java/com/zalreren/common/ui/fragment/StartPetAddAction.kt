/*
 * Opens the add-pet route through ARouterUtil as a no-argument action.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

// Opens the add-pet screen.
object StartPetAddAction : () -> Unit {
    override fun invoke() {
        ARouterUtil.startActivity("/information/petAdd")
    }
}
