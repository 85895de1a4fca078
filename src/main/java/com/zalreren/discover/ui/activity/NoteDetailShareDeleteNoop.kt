/*
 * Delete callback whose invocation has no effect; one shared instance serves every use.
 */
package com.zalreren.discover.ui.activity

internal object NoteDetailShareDeleteNoop : () -> Unit {
    override fun invoke() {
    }
}
