package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * RxHTTP 框架中用于解析服务器响应的类
 */
class AddPetResponseParser : ResponseParser<Any>()
