package com.zalreren.pethelper.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

class AdCountDownTime(var textView: TextView, private val onfinish: () -> Unit, var count:Int = 3) :
    CountDownTimer(count * 1000L, 1000) {

    private var finished = false

    @SuppressLint("DefaultLocale")
    override fun onTick(millisUntilFinished: Long) {
        // Rounds the remaining time up to whole seconds, so 2400 ms left shows 3.
        val l = (millisUntilFinished / 1000 + 1)
        if (l.toInt() == 1) {
            textView.text = "跳过 $l"
            // The callback runs on the tick that shows 1; onFinish runs it if that tick is skipped.
            finished = true
            onfinish()
        } else
            textView.text = "跳过 $l"
    }

    override fun onFinish() {
        if (!finished) onfinish()
        finished = false
    }
}
