package com.zalreren.common.vm

import com.zalreren.common.entity.MessageUnReadBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a single MessageUnReadBean.
 */
class MessageUnReadParser : ResponseParser<MessageUnReadBean>()
