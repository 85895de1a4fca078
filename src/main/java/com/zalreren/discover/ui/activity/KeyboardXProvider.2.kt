/*
 * Supplies a new KeyboardX instance on every call.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.view.keyboard.KeyboardX

private val keyboardXProvider: () -> KeyboardX = {
    KeyboardX()
}
