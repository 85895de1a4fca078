package com.zalreren.common.vm

/**
 * Writes the received string into model.aliAuthInfo.
 */
class AliAuthHandler(private val model: CommonViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.aliAuthInfo.value = it
    }

}
