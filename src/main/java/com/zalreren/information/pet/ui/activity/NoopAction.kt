/*
 * Callback that does nothing, used as the delete dialog's cancel listener.
 */
package com.zalreren.information.pet.ui.activity

internal object NoopAction : () -> Unit {
  override fun invoke() = Unit
}
