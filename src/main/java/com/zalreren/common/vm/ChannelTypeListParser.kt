/*
 * Fixes ResponseParser's result type to a list of ChannelTagBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ChannelTagBean
import com.zalreren.pethelper.net.ResponseParser

class ChannelTypeListParser : ResponseParser<List<ChannelTagBean>>()
