/*
 * Runs BadgeCheckTask on the IO dispatcher, so its block also runs off the main thread.
 */
package com.zalreren.common.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend launcher that showBadge delegates to.
internal class BadgeCheckLoader(private val block: () -> Unit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { BadgeCheckTask(block)() }
    }
}
