/*
 * Receives the parsed authorization result, on success or on failure.
 */
package com.zalreren.pethelper.pay

import com.zalreren.pethelper.pay.alipay.AuthResult

interface IAuthCallback {

    fun success(authResult: AuthResult)

    fun failed(authResult: AuthResult)

}
