package com.zalreren.common.ui.fragment

import android.view.View

// Advances the guide queue once the tools guide view is inflated.
class ToolsGuideInflated(
    private val fragment: MainCultivateFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Throws if guideQueue is null, so the queue must exist before this guide inflates.
        fragment.guideQueue!!.cancel()
    }
}
