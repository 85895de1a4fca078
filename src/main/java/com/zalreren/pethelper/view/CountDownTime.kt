/*
 * Counts down once per second on a TextView, keeping it disabled during the countdown and
 * restoring the hint text when it ends; run records whether a countdown is active.
 */
package com.zalreren.pethelper.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

class CountDownTime(var textView: TextView, var hint:String, var count:Int = 60, var run:Boolean = false) : CountDownTimer(count * 1000L, 1000) {

    override fun onFinish() {
        run = false
        textView.isEnabled = true
        textView.text = hint
    }

    @SuppressLint("DefaultLocale")
    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.text = "${millisUntilFinished / 1000}秒后重新获取"
        run = true
    }
}
