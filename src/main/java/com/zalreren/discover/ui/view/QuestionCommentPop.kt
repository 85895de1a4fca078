/*
 * A bottom popup that shows a title above a text field, with a save action and a cancel action.
 * Save hands the field's text to saveBlock and hides the keyboard but does not call dismiss.
 * Cancel hides the keyboard and then dismisses. Max and minimum height are both 85% of app height,
 * which fixes the popup's size.
 */
package com.zalreren.discover.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.zalreren.discover.R
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.obtainText
import com.lxj.xpopup.util.XPopupUtils

/**
 * 描述　: 评论弹窗 [title] --> 标题
 */
@SuppressLint("ViewConstructor")
class QuestionCommentPop(
        context: Context,
        private val title: String,
        private val saveBlock: (String?) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.fragment_ques_comment

    override fun getMaxHeight(): Int = (XPopupUtils.getAppHeight(context) * 0.85f).toInt()

    /**
     * This is the same value as getMaxHeight, so the popup is held at 85% of XPopupUtils.getAppHeight(context).
     */
    override fun getMinimumHeight(): Int = (XPopupUtils.getAppHeight(context) * 0.85f).toInt()

    override fun getPopupHeight(): Int = super.getPopupHeight()

    /**
     * super.onCreate() must run first so the layout from getImplLayoutId is inflated before
     * findViewById.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.titleTv).text = title
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            KeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.cancelReasonEdit))
            dismiss()
        }

        findViewById<TextView>(R.id.save).setOnClickListener {
            // obtainText yields String?, matching saveBlock's parameter type, so the caller must
            // handle null.
            saveBlock.invoke(findViewById<EditText>(R.id.cancelReasonEdit).obtainText())
            KeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.cancelReasonEdit))
        }
    }
}
