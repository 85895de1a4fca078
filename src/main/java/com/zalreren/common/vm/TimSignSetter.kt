/*
 * Stores a received TIM signature in the model's timSign value.
 */
package com.zalreren.common.vm

/**
 * @Description TIM签名接口的setter
 */
class TimSignSetter(private val model: CommonViewModel) : (String) -> Unit {
    override fun invoke(timSign: String) {
        model.timSign.value = timSign
    }
}
