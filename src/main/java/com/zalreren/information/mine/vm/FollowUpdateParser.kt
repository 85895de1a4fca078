/*
 * Parser changeAttFollow uses; its String result is handed to FollowMsgSetter.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.ResponseParser

internal class FollowUpdateParser: ResponseParser<String>()
