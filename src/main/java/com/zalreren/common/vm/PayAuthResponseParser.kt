/*
 * Parses the pay authentication reply, with its value typed Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class PayAuthResponseParser : ResponseParser<Any>(); //实名认证
