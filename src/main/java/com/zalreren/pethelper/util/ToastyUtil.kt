package com.zalreren.pethelper.util

import f.l0.a.n0

import h.a.a.b as Toasty

/**
 * The five methods differ only in the Toasty factory they call. msg is shown unchanged.
 */
object ToastyUtil {

    fun show(msg: String) {
        Toasty.G(n0.k(), msg).show()
    }

    fun showInfo(msg: String) {
        Toasty.y(n0.k(), msg).show()
    }

    fun showSuccess(msg: String) {
        Toasty.O(n0.k(), msg).show()
    }

    fun showError(msg: String) {
        Toasty.s(n0.k(), msg).show()
    }

    fun showWarn(msg: String) {
        Toasty.U(n0.k(), msg).show()
    }
}
