/*
 * Acts as a factory function that creates a new KeyboardX instance on each invocation.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.view.keyboard.KeyboardX

object KeyboardXProvider: () -> KeyboardX {

    override fun invoke(): KeyboardX = KeyboardX()
}
