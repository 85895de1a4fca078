/*
 * A text-change callback that shows the title length against maxEditLength and colours the
 * counter.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.R

class TitleCountChangeListener(private val activity: BasePublishVIActivity<*>) : (CharSequence, Int, Int, Int) -> Unit {
  override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
    val length = s.length
    activity.titleNum.text = "$length/${activity.maxEditLength}"
    // Below the limit the counter uses the hint colour; at or over it, e.g. 30/30 with a limit of
    // 30, it turns red.
    if(length < activity.maxEditLength){
      activity.titleNum.setTextColor(activity.getColFor(R.color.hint_text))
    }else{
      activity.titleNum.setTextColor(activity.getColFor(R.color.accent_red))
    }
  }
}
