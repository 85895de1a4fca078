/*
 * Supplies a no-argument callback that does nothing when called.
 */
package com.zalreren.pethelper.util

private object MessageEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
