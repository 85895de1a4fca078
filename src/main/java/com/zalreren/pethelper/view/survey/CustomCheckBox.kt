/*
 * Wraps an inflated row holding a CheckBox and a TextView inside a LinearLayout. Callers set the
 * label, the enabled state and the checked state through these methods, and reach the CheckBox
 * itself through getCheck to attach listeners.
 */
package com.zalreren.pethelper.view.survey

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zalreren.base.R

class CustomCheckBox(context: Context?) : LinearLayout(context) {
	var checkbox: CheckBox
	private var content: TextView

	init {
		// The row is inflated with no parent and then added, so it sits as this LinearLayout's
		// only child.
		val view = LayoutInflater.from(context).inflate(R.layout.item_que_survey_checkbox, null)
		this.checkbox = view.findViewById(R.id.checkbox)
		this.content = view.findViewById(R.id.content)
		this.addView(view)
	}
	
	fun getCheck(): CheckBox {
		return checkbox
	}
	
	fun setTextAndEnable(text: String, enable: Boolean) {
		content.text = text
		checkbox.isEnabled = enable
	}

	fun setStatusChecked(isStatusChecked: Boolean) {
		this.checkbox.isChecked = isStatusChecked
	}
}
