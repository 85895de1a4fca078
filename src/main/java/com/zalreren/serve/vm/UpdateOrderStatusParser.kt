/*
 * Types ResponseParser with Any for the order status update request.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateOrderStatusParser : ResponseParser<Any>()
