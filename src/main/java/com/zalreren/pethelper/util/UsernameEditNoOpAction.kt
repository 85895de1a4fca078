/*
 * Shared singleton callback that does nothing, for use where a () -> Unit is required.
 */
package com.zalreren.pethelper.util

object UsernameEditNoOpAction: () -> Unit {
    override fun invoke() {

    }

}
