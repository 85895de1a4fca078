/*
 * A stateless factory object, where each call builds a new KeyboardX instance.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.view.keyboard.KeyboardX

object KeyboardXFactory : () -> KeyboardX {
  override fun invoke(): KeyboardX {
    return KeyboardX()
  }
}
