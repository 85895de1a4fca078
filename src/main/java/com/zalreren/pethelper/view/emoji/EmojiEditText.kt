/*
 * Shows bracketed emoji codes in an editable text field as images. After every edit, the watcher
 * passes the whole current text to the shared EmojiManager, which rebuilds its EmojiIconSpan
 * spans, and then the selection is set again. The image size comes from the emojiIconSize
 * attribute and falls back to the text size.
 */
package com.zalreren.pethelper.view.emoji

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zalreren.base.R

/*
 *    显示表情标签的EditText
 *
 */
class EmojiEditText : AppCompatEditText {
    /**
     * Pixel size passed to parseEmojis. It starts at the text size and is replaced by the styled
     * attribute when attributes are present.
     */
    private var emojiIconSize = 0
    private var emojiIconTextSize = 0
    private var emojiIconAlignment = 0
    var maxLength = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        emojiIconSize = textSize.toInt()
        emojiIconTextSize = textSize.toInt()
        // Without attributes the defaults stay: icon size equals textSize and alignment stays 0.
        // With attributes, alignment defaults to 1 when the attribute is absent.
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.emojiIcon
            )
            emojiIconSize =
                typedArray.getDimension(R.styleable.emojiIcon_emojiIconSize, textSize).toInt()
            emojiIconAlignment =
                typedArray.getInt(R.styleable.emojiIcon_emojiIconAlignment, 1)
            typedArray.recycle()
        }
        // Kotlin runs property initializers before the constructor body, so textWatcher is already
        // assigned when it is registered here.
        addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The span work runs on getText() instead of the callback argument, so it only runs
            // when the field currently holds text.
            val currentText = getText()
            if (null != currentText) {
                EmojiManager.instance.parseEmojis(
                    this@EmojiEditText,
                    System.currentTimeMillis().toString(),
                    currentText,
                    emojiIconSize
                )
            }
            // Reapplies the current selection range after the spans were rebuilt.
            setSelection(getSelectionStart(), getSelectionEnd());
        }
    }

}
