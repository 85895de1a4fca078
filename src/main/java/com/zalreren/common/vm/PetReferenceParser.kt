package com.zalreren.common.vm

import com.zalreren.common.entity.CluReferenceBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 自定义解析器，拿到Json直接解析成 [CluReferenceBean]
 */

class PetReferenceParser : ResponseParser<CluReferenceBean>()
