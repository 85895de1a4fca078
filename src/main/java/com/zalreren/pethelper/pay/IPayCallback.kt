/*
 * Reports how a payment ended: success, cancel by the user, or failure with a code and message.
 */
package com.zalreren.pethelper.pay

interface IPayCallback {

    fun success()

    fun cancel()

    fun failed(code: Int, message: String)

}
