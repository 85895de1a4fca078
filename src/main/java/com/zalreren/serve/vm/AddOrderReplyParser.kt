/*
 * Types ResponseParser with Any for the add-reply request in OrderViewModel.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class AddOrderReplyParser : ResponseParser<Any>()
