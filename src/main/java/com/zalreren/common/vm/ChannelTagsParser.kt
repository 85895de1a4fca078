/*
 * Types ResponseParser to a list of ChannelTagBean for parsing channel tag responses.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ChannelTagBean
import com.zalreren.pethelper.net.ResponseParser

class ChannelTagsParser : ResponseParser<List<ChannelTagBean>>()
