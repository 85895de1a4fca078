/*
 * Binds ResponseParser to Any for updateUserSetting, which ignores the parsed value.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UserSettingParser : ResponseParser<Any>()
