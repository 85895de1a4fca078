package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

//领取甜豆
class ReceiveSweetBeanParser : ResponseParser<Any>()
