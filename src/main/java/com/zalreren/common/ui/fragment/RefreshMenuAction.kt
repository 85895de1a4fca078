/*
 * Reloads the fragment's pet tools menu when invoked.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.pethelper.util.ext.getPetToolsList

// Refreshes the pet tools menu.
class RefreshMenuAction(
    private val fragment: MainCultivateFragment
) : () -> Unit {
    override fun invoke() {
        // toMutableList hands the adapter a new list for its diff update.
        fragment.adapterMenu.setDiffNewData(getPetToolsList(true).toMutableList())
    }
}
