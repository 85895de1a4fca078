/*
 * Shows Toasty messages in five styles: normal, info, success, error and warning. Each is built on
 * the application context from getApplication, so callers need no Activity.
 */
package com.zalreren.pethelper.util

import com.zalreren.pethelper.util.ext.getApplication

import es.dmoral.toasty.Toasty

object ToastyUtil {

    fun show(msg: String) {
        Toasty.normal(getApplication(), msg).show()
    }

    fun showInfo(msg: String) {
        Toasty.info(getApplication(), msg).show()
    }

    fun showSuccess(msg: String) {
        Toasty.success(getApplication(), msg).show()
    }

    fun showError(msg: String) {
        Toasty.error(getApplication(), msg).show()
    }

    fun showWarn(msg: String) {
        Toasty.warning(getApplication(), msg).show()
    }
}
