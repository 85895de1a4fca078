/*
 * ResponseParser subclass that fixes the parsed result type to SettingPushStatusBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SettingPushStatusBean
import com.zalreren.pethelper.net.ResponseParser

class SettingPushStatusParser: ResponseParser<SettingPushStatusBean>()
