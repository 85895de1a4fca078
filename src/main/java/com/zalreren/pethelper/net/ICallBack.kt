/*
 * Callback contract for reporting when an operation starts, succeeds or fails.
 */
package com.zalreren.pethelper.net

interface ICallBack {


    fun start()
    fun suc()
    fun error(errMsg: String)
}
