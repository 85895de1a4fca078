package com.zalreren.common.ui.fragment

import android.view.View

import com.zalreren.pethelper.util.ARouterUtil

// Opens the add-pet screen on click.
object PetAddClick : (View) -> Unit {
    override fun invoke(it: View) {
        // The clicked view is unused; same route as StartPetAddAction.
        ARouterUtil.startActivity("/information/petAdd")
    }
}
