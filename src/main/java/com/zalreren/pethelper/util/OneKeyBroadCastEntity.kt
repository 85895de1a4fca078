package com.zalreren.pethelper.util

import java.io.Serializable

/**
 * 一键广播bean
 */
data class OneKeyBroadCastEntity(
    var castOp: Int,
    var thirdLoginEntity: ThirdLoginEntity
) : Serializable
