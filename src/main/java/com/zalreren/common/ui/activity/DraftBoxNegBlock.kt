/*
 * A function object that runs the wrapped block each time it is invoked.
 */
package com.zalreren.common.ui.activity

class DraftBoxNegBlock (private val negBlock: () -> Unit) : () -> Unit {
  override fun invoke() {
    negBlock.invoke()
  }
}
