package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

//签到
class AddSignParser : ResponseParser<Any>()
