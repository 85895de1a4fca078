/*
 * Success callback for sendSms; it sets sendSmsFlag and ignores the body.
 */
package com.zalreren.common.vm

class SendSmsSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.sendSmsFlag.value = true
    }
}
