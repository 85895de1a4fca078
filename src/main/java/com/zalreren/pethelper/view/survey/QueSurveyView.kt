/*
 * Renders a QueSurvey as a vertical list of numbered questions, each with a group of
 * CustomCheckBox rows. Every tap is written straight into that Answer's checked flag. Callers set
 * the data with build(queSurvey) and the mode with build(preview) before initView, which reads
 * both. The query methods read the same objects, so they see live selections.
 */
package com.zalreren.pethelper.view.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.children
import com.zalreren.base.databinding.ItemQueSurveyBinding
import com.zalreren.pethelper.util.ext.invoke

class QueSurveyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
	
	// 当前试卷
	private var queSurvey: QueSurvey? = null
	// 是否是预览模式
	private var preview = true
	
	fun getQueSurvey(): QueSurvey {
		return queSurvey!!
	}

	/**
	 * 已作答的试题数量
	 */
	fun getQueSurveyCheckedSize(): Int {
		return queSurvey!!.questions.count { question ->
			question.answers.any { it.checked }
		}
	}

	/**
	 * 获取未选择的试题下标
	 */
	fun getUnAnswerQuestionIndex(): Int {
		// Returns the first question with no checked answer. For example, checked states yes, no,
		// no give 1, and if every question is answered it also returns 0.
		queSurvey!!.questions.forEachIndexed { i, question ->
			if (question.answers.none { it.checked }) {
				return i
			}
		}
		return 0
	}
	
	/**
	 * 构建多选题
	 */
	private fun buildMulti(question: Question, rg: RadioGroup, block: () -> Unit) {
		question.answers.forEach { answer ->
			if (preview && !answer.checked) {
				return@forEach
			}
			val box = CustomCheckBox(this.context)
			box.setTextAndEnable(answer.content, !preview)
			box.isEnabled = !preview
			box.setStatusChecked(answer.checked)
			val check = box.getCheck()
			check.setOnCheckedChangeListener { _, b ->
				check.isChecked = b
				// The query methods later read this flag, and block lets the caller react to each
				// change.
				answer.checked = b
				block()
			}
			
			// Toggling the CheckBox here fires the listener above, so this path updates the Answer
			// the same way a direct tap does.
			box {
				check.isChecked = !check.isChecked
			}
			
			rg.addView(box)
		}
	}
	
	private fun buildSingle(question: Question, rg: RadioGroup, block: () -> Unit) {
		question.answers.forEach { answer ->
			if (preview && !answer.checked) {
				return@forEach
			}
			val box = CustomCheckBox(this.context)
			box.setTextAndEnable(answer.content, !preview)
			box.isEnabled = !preview
			box.setStatusChecked(answer.checked)
			val check = box.getCheck()
			check.setOnCheckedChangeListener { buttonView, b ->
				rg.children.forEach { v ->
					val cb = (v as CustomCheckBox).getCheck()
					// Clearing every row fires each row's listener, which marks those answers
					// unchecked; the cast assumes rg holds only CustomCheckBox rows.
					cb.isChecked = false
				}
				// This write comes after the clearing pass, so the tapped answer's value overrides
				// the false written during clearing.
				answer.checked = b
				buttonView.isChecked = b
				block()
			}
			
			// 父容器点击
			box {
				check.isChecked = !check.isChecked
			}
			
			rg.addView(box)
		}
	}
	
	fun build(queSurvey: QueSurvey?): QueSurveyView {
		this.queSurvey = queSurvey
		return this
	}
	
	/**
	 * 获取已选择的答案
	 */
	fun getCheckedAnswer(): String {
		val choice = ArrayList<Answer>()
		queSurvey!!.questions.forEach { question ->
			question.answers.forEach { answer ->
				if (answer.checked) {
					choice.add(answer)
				}
			}
		}
		
		// Joins the ids of the checked answers across all questions in order, so checked ids a and
		// c give "a,c".
		return choice.joinToString(",") { it.id }
	}
	
	/**
	 * 初始化
	 */
	fun initView(block: () -> Unit): QueSurveyView {
		orientation = VERTICAL
		
		queSurvey?.let { i ->
			if (preview) {
				// Preview keeps only questions with a checked answer and numbers them by filtered
				// index, so the shown numbers stay consecutive.
				i.questions.filter {
					var isChecked = false
					it.answers.forEach { answer ->
						if (answer.checked) {
							isChecked = true
							return@forEach
						}
					}
					isChecked
				}.forEachIndexed { index, question ->
					val binding = ItemQueSurveyBinding.inflate(LayoutInflater.from(context), null, false)
					binding.number.text = (index + 1).toString()
					binding.title.text = question.content
					// Type 0 builds single choice and type 1 multiple choice; any other type shows
					// only its number and title.
					when (question.type) {
						0 -> {
							buildSingle(question, binding.rg, block)
						}
						1 -> {
							buildMulti(question, binding.rg, block)
						}
					}
					this.addView(binding.root)
				}
			} else {
				i.questions.forEachIndexed { index, question ->
					val binding = ItemQueSurveyBinding.inflate(LayoutInflater.from(context), null, false)
					binding.number.text = (index + 1).toString()
					binding.title.text = question.content
					when (question.type) {
						0 -> {
							buildSingle(question, binding.rg, block)
						}
						1 -> {
							buildMulti(question, binding.rg, block)
						}
					}
					this.addView(binding.root)
				}
			}

		}
		
		return this
	}
	
	/**
	 * initView and both build helpers read this flag, so it must be set before initView.
	 */
	fun build(preview: Boolean): QueSurveyView {
		this.preview = preview
		return this
	}
	

}
