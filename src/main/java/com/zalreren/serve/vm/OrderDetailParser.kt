/*
 * Types ResponseParser as one ServeOrderBean for the order detail request.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.ServeOrderBean

/**
 * Types ResponseParser as one FosterReplyBean for the reply lookup request.
 */
class OrderDetailParser : ResponseParser<ServeOrderBean>()
