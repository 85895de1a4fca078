/*
 * Builds an emoji panel that inserts into and deletes from an EmojiEditText. createView builds it
 * once, at the stored keyboard height, with a horizontal tab row above a pager of five
 * EmojiChooseFragment pages whose picks go through insertEmoji. Tab taps move the pager and page
 * changes move the tab selection, so both lists must keep the same length and order. The delete
 * button removes a whole [name] emoji, a two-char emoji or a single char before the cursor.
 */
package com.zalreren.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemEmojiViewBinding
import com.zalreren.common.ui.adapter.EmojiAdapter
import com.zalreren.common.ui.fragment.EmojiChooseFragment
import com.zalreren.pethelper.entity.EmojiBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.emoji.EmojiEditText
import com.zalreren.pethelper.view.emoji.EmojiManager
import com.zalreren.pethelper.view.emoji.EmojiRegexUtil
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter

class EmojiView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Set on the first createView call. Later calls return at once, so the panel stays bound to
     * the first editText it was given.
     */
    private var created = false

    private lateinit var emojiAdapter: EmojiAdapter

    private fun insertEmoji(editText: EmojiEditText, str: String) {
        val startPosition = editText.selectionStart
        val editable = editText.editableText
        // A positive maxLength caps the total length. For example, at length 8 with maxLength 10,
        // a 7-char "[smile]" would reach 15, so only a toast shows and nothing is inserted.
        if (editText.maxLength > 0) {
            if (editable.length + str.length <= editText.maxLength) {
                // A selectionStart of -1 or one at the end appends the text; any other position
                // inserts it at the cursor.
                if ((startPosition < 0 || startPosition >= editable.length)) {
                    editable.append(str)
                } else {
                    editable.insert(startPosition, str)
                }
            } else toast("最多输入${editText.maxLength}字符")
        } else {
            if ((startPosition < 0 || startPosition >= editable.length)) {
                editable.append(str)
            } else {
                editable.insert(startPosition, str)
            }
        }
    }

    fun createView(activity: FragmentActivity, editText: EmojiEditText) {
        if (created) return
        created = true
        val emojiBinding =
            ItemEmojiViewBinding.inflate(LayoutInflater.from(context), null, false)
        emojiBinding.root.layoutParams =
            LayoutParams(MATCH_PARENT, SPHelper.getKeyboardHeight())
        emojiAdapter = EmojiAdapter()
        emojiBinding.emojiTabRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(4f)).bindAdapter(emojiAdapter)
            .addOnItemClickListener { _, _, position ->
                emojiAdapter.data.forEach {
                    it.isSel = false
                }
                emojiAdapter.data[position].isSel = true
                emojiAdapter.notifyDataSetChanged()
                emojiBinding.emojiVp.currentItem = position
            }.also {
                // Five tabs with the first preselected. Tab i matches page i of fragmentList, and
                // both listeners rely on that.
                it.setList(
                    arrayListOf(
                        EmojiBean(res = R.mipmap.ic_tab_emoji, isSel = true),
                        EmojiBean(res = R.mipmap.ic_tab_cat_emoji),
                        EmojiBean(res = R.mipmap.ic_tab_dog_emoji),
                        EmojiBean(res = R.mipmap.ic_tab_hamster_emoji),
                        EmojiBean(res = R.mipmap.ic_tab_chicken_emoji)
                    )
                )
            }
        val fragmentList = mutableListOf<Fragment>().apply {
            // Each page hands its picked String to insertEmoji for the editText passed to
            // createView.
            add(EmojiChooseFragment(des = "所有表情", type = 1) {
                insertEmoji(editText, it)
            })
            add(EmojiChooseFragment(des = "初一所有表情", type = 2) {
                insertEmoji(editText, it)
            })
            add(EmojiChooseFragment(des = "十五所有表情", type = 3) {
                insertEmoji(editText, it)
            })
            add(EmojiChooseFragment(des = "功夫鼠所有表情", type = 4) {
                insertEmoji(editText, it)
            })
            add(EmojiChooseFragment(des = "豆丁所有表情", type = 5) {
                insertEmoji(editText, it)
            })
        }
        emojiBinding.emojiVp.adapter = FragmentLazyStateAdapter(activity, fragmentList)
        // A limit equal to the page count keeps all five pages alive once they are created.
        emojiBinding.emojiVp.offscreenPageLimit = fragmentList.size
        emojiBinding.emojiVp.currentItem = 0
        // Keeps the tab row in step with swipes by indexing emojiAdapter.data with the page, so
        // there must be a tab for every page.
        emojiBinding.emojiVp.onPageSelected {
            emojiAdapter.data.forEach {
                it.isSel = false
            }
            emojiAdapter.data[it].isSel = true
            emojiAdapter.notifyDataSetChanged()
        }
        // 删除光标前的一个表情（[名称] 形式或两个字符的表情）或一个字符
        emojiBinding.emojiDel.invoke(false) { _ ->
            val currentPosition = editText.selectionStart
            // A null text becomes empty, so the position checks below still work on a string.
            val text = editText.text ?: ""
            // Branches on what sits before the cursor. A cursor of 0 or -1 matches none of the
            // branches, and nothing is deleted.
            if (currentPosition > 1 && text.subSequence(
                    currentPosition - 1,
                    currentPosition
                ).toString() == "]"
            ) {
                val preText =
                    text.subSequence(0, currentPosition - 1).toString()
                // Finds the nearest "[" before the cursor. For example, with "hi[smile]" and the
                // cursor at 9, seek is 2 and emojiName is "[smile]", which is deleted from 2 to 9
                // if EmojiManager has that key.
                val seek = preText.indexOfLast {
                    it.toString() == "["
                }

                val emojiName =
                    if (seek >= 0) text.subSequence(seek, currentPosition).toString() else ""
                // Only a bracketed name found as a key in the emoji code map is removed whole. Any
                // other "]" falls through to the two-char check.
                if (EmojiManager.instance.getEmojiCodeFileHashMap().containsKey(emojiName)) {
                    editText.text?.delete(
                        currentPosition - emojiName.length,
                        currentPosition
                    )
                } else {
                    // currentPosition is at least 2 in this branch, so the two-char window starts
                    // at index 0 or later.
                    if (EmojiRegexUtil.checkEmoji(
                            text.subSequence(
                                currentPosition - 2,
                                currentPosition
                            ).toString()
                        )
                    ) {
                        editText.text?.delete(
                            currentPosition - 2,
                            currentPosition
                        )
                    } else {
                        editText.text?.delete(
                            currentPosition - 1,
                            currentPosition
                        )
                    }
                }
            } else if (currentPosition in 1..1) {
                editText.text?.delete(currentPosition - 1, currentPosition)
            } else if (currentPosition >= 2) {
                val sub = text.subSequence(
                    currentPosition - 2,
                    currentPosition
                ).toString()
                // When checkEmoji matches the two chars before the cursor, they are removed as a
                // unit; otherwise only the last char goes.
                if (EmojiRegexUtil.checkEmoji(sub)) {
                    editText.text?.delete(
                        currentPosition - 2,
                        currentPosition
                    )
                } else {
                    editText.text?.delete(
                        currentPosition - 1,
                        currentPosition
                    )
                }
            }
        }
        // The panel is attached only now, after the tabs, pager and listeners are all set up.
        addView(emojiBinding.root)
    }
}
