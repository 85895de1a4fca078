package com.zalreren.common.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend launcher that the data event handler delegates to.
internal class CulDataEventLoader(
    private val fragment: MainCultivateFragment
) {
    suspend operator fun invoke() {
        // The task's badge query and delete run on Dispatchers.IO; this returns once it finishes.
        withContext(Dispatchers.IO) { BadgeDialogTask(fragment)() }
    }
}
