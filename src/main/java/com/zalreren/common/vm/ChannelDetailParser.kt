/*
 * Types ResponseParser to ChannelBean for parsing one channel's detail response.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ChannelBean
import com.zalreren.pethelper.net.ResponseParser

class ChannelDetailParser : ResponseParser<ChannelBean>()
