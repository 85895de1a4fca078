package com.zalreren.common.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.db.SweetDatabase

// Posts the badge event when a badge is still pending, otherwise runs the block.
internal class BadgeCheckTask(private val block: () -> Unit) {
    operator fun invoke() {
        val dbList = SweetDatabase.getInstance().badgeDao.queryCulData()
        // Pending rows post the badge event after 300 ms; block runs only when there are none.
        if (dbList.isNotEmpty()) {
            LiveEventBus.get<String>("CUL_BADGE").postDelay("", 300)
        } else {
            block()
        }
    }
}
