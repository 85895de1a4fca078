/*
 * Parses the deposit application reply, with its value typed Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class DepositApplicationResponseParser : ResponseParser<Any>(); //添加用户保证金申请
