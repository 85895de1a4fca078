/*
 * Screen for editing one text value passed in by intent extras and returning it as the activity
 * result. initView reads the extras, fills the edit field, caps its length, keeps a count label in
 * sync and wires a save action that finishes with the edited text. setListenerToRootView links
 * KeyboardX's visibility and height flows to an emoji panel, so the soft keyboard and the panel
 * take turns. The switch icon's selected state records which of the two is active, and
 * collapsePanels resets both. onBackPressed closes the panel first, then asks whether to save if
 * the text is non-empty.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputFilter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityContentEditBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.currentScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/common/contentEdit")
class ContentEditActivity :
    BaseNormalActivity<ActivityContentEditBinding>() {

    private val title by lazy { intent.getStringExtra("contentEditTitle") }

    /**
     * Defaults to an empty string, so the isNotBlank check in initView needs no null check.
     */
    private val content by lazy { intent.getStringExtra("contentEditChange") ?: "" }

    private val hint by lazy { intent.getStringExtra("contentEditHint") }

    private val supportEmoji by lazy { intent.getBooleanExtra("contentEditEmoji", true) }

    /**
     * The limit falls back to 500 when the caller passes none.
     */
    private val maxLength by lazy { intent.getIntExtra("contentEditMax", 500) }

    // Set once the text is non-empty; asks to save on back press
    private var hasChanged = false

    private val keyboardX: KeyboardX by lazy { KeyboardX() }
    
    @SuppressLint("CheckResult")
    override fun initView() {

        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            init()
        }

        binding.contentBar.setTitle(title)
        if (!hint.isNullOrBlank()) {
            binding.contentEdit.hint = hint
        }
        // Whitespace-only content is not placed in the field, and the count label is left
        // unchanged.
        if (content.isNotBlank()) {
            binding.contentEdit.setText(content)
            binding.contentEdit.setSelection(content.length)
            binding.contentEditNum.text = "${content.length}/$maxLength"
        }

        // LengthFilter stops input beyond maxLength, so typing can never push the count past the
        // limit.
        binding.contentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.contentEdit.maxLength = maxLength
        binding.contentEdit.textWatcher {
            onTextChanged { s, _, _, _ ->
                s.length.let {
                    if (it <= maxLength) {
                        binding.contentEditNum.setTextColor(getCol(R.color.hint_text))
                        // Clearing all text resets the flag, so typing and then deleting
                        // everything closes the screen without a save prompt.
                        hasChanged = it > 0
                        binding.contentEditNum.text = "$it/$maxLength"
                    } else {
                        binding.contentEditNum.setTextColor(getCol(R.color.accent_red))
                    }
                }
            }
        }

        KeyboardHelper.showKeyboard(binding.contentEdit)

        binding.contentBar.rightView.invoke {
            Intent().apply {
                // The result uses the same key as the incoming text, so the caller reads the edit
                // back under "contentEditChange".
                putExtra("contentEditChange", binding.contentEdit.obtainText())
                setResult(RESULT_OK, this)
            }
            KeyboardHelper.hideKeyboard(binding.contentEdit)
            finish()
        }

        setListenerToRootView()

    }

    private fun setListenerToRootView() {
        // When the keyboard hides and the emoji panel is not selected, the panel and its bar are
        // closed. Both collectors run in the panel root's scope.
        keyboardX.visibleFlow()
            .onEach { visible ->
                if (!visible && !binding.switchIv.isSelected) {
                    binding.panelRoot.close()
                    binding.commentLl.gone()
                }
            }
            .launchIn(binding.panelRoot.currentScope)

        keyboardX.heightFlow()
            .onEach { height ->
                if (height > 0 && supportEmoji) {
                    binding.commentLl.visible()
                }
            }
            .launchIn(binding.panelRoot.currentScope)

        // Touching the field switches back to keyboard mode. Returning false lets the EditText
        // still handle the touch, such as placing the cursor.
        binding.contentEdit.setOnTouchListener { _, _ ->
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow())
                keyboardX.showKeyboard(binding.contentEdit)
            false
        }

        // A selected switch means emoji mode: the panel opens, emojis are bound to the edit field,
        // and the keyboard is hidden. Deselecting shows the keyboard again.
        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiView.createView(this, binding.contentEdit)
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                keyboardX.showKeyboard(binding.contentEdit)

                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }

        binding.completeTv.invoke {
            collapsePanels()
        }
    }

    /**
     * Returns to keyboard mode with everything hidden: the switch is deselected with the emoji
     * icon, and the bar, panel and keyboard are closed.
     */
    private fun collapsePanels() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.commentLl.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.contentEdit)
    }

    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) {
            collapsePanels()
        } else if (hasChanged) {
            // Choosing save clicks the bar's right view, which reuses the same result-and-finish
            // path as the save button.
            DialogUtil.showMessageDialog(this, "是否保存修改内容?", "保存", "不保存", this,
                posBlock = { binding.contentBar.rightView.performClick() },
                negBlock = { finish() }
            )
        } else {
            finish()
        }
    }

    /**
     * Returns false because initView sets up ImmersionBar itself.
     */
    override fun useImmersionBar(): Boolean = false
}
