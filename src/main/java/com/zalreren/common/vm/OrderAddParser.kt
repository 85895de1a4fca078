/*
 * Types ResponseParser to String, the reply addOrder stores in addOrderResult.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class OrderAddParser:ResponseParser<String>()
