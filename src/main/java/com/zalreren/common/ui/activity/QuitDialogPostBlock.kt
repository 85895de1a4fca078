package com.zalreren.common.ui.activity

/**
 * Invoking this simply runs the wrapped postBlock, adding no behavior.
 */
class QuitDialogPostBlock(private val postBlock: () -> Unit) : () -> Unit {
  override fun invoke() {
    postBlock.invoke()
  }
}
