/*
 * Returns a new KeyboardX on every invocation; nothing is cached here.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.view.keyboard.KeyboardX

/**
 * 创建 KeyboardX
 */
internal object KeyboardXInitializer: () -> KeyboardX {
    override fun invoke(): KeyboardX = KeyboardX()
}
