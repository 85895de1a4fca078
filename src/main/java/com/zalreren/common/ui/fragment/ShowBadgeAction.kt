package com.zalreren.common.ui.fragment

// Shows the pending badges, continuing with the cultivation guide.
class ShowBadgeAction(
    private val fragment: MainCultivateFragment
) : () -> Unit {
    override fun invoke() {
        // culGuide() is called at this point, and its result is passed as the block.
        fragment.showBadge(block = fragment.culGuide())
    }
}
