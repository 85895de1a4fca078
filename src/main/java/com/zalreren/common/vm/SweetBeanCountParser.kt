package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

// 甜豆查询 
class SweetBeanCountParser : ResponseParser<Long>()
