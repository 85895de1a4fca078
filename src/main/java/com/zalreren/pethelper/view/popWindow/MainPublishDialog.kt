/*
 * Shows a full-height bottom sheet with four publishing choices and a close control, where each
 * choice first dismisses the sheet and then runs the callback the host registered for it.
 * onCreateDialog makes the window draw under a transparent status bar with dark bar icons.
 * onCreateView hands each bound view its action through invoke, and onStart forces the sheet open
 * fully expanded. Callbacks start as no-ops and are replaced through chainable setters.
 */
package com.zalreren.pethelper.view.popWindow

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.databinding.DialogMainPublishBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 * 主页发布弹窗
 */
class MainPublishDialog : BottomSheetDialogFragment() {

    /**
     * These blocks are read only when the lambda handed to invoke runs, not when onCreateView
     * wires it, so a setter called after the view exists still takes effect.
     */
    private var tweetBlock: () -> Unit = {}
    private var noteBlock: () -> Unit = {}
    private var qaBlock: () -> Unit = {}
    private var articleBlock: () -> Unit = {}


    companion object {
        fun newInstance(): MainPublishDialog {
            return MainPublishDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.window?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //设置状态栏透明
                    it.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Clearing the dim flag leaves the content behind the sheet undimmed.
                    it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    it.statusBarColor = Color.TRANSPARENT
                    //Android6.0以上设置状态栏字体为深色
                    var systemUiVisibility = it.decorView.systemUiVisibility
                    // The value just written holds only the two layout flags, so xor switches the
                    // light-status-bar bit on and gives dark status icons; xor on a value already
                    // carrying the bit would turn it off instead.
                    systemUiVisibility = systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    // The light-navigation-bar flag exists only from API 26, hence this nested
                    // check inside the API 23 branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        systemUiVisibility =
                            systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                    it.decorView.systemUiVisibility = systemUiVisibility
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMainPublishBinding.inflate(inflater, container, false)
        // Dismiss runs before the callback, so whatever the callback opens appears while the sheet
        // is already closing.
        binding.mainPublishTweet.invoke() {
            dismiss()
            tweetBlock.invoke()
        }
        binding.mainPublishNote.invoke {
            dismiss()
            noteBlock.invoke()
        }
        binding.mainPublishQa.invoke{
            dismiss()
            qaBlock.invoke()
        }
        binding.mainPublishArticle.invoke {
            dismiss()
            articleBlock.invoke()
        }
        // Close only dismisses and triggers no callback.
        binding.mainPublishClose.invoke {
            dismiss()
        }
        return binding.root
    }

    /**
     * 底部弹窗全屏展开
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val bottomSheet: FrameLayout? =
            dialog?.findViewById(com.zalreren.base.R.id.design_bottom_sheet)
        // Expects the dialog's design_bottom_sheet container to be present by onStart; with
        // MATCH_PARENT height, a 3000 peek height and skipCollapsed, the sheet opens expanded over
        // the full height and hides rather than collapsing when dragged down.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.peekHeight = 3000
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Each setter stores its block and returns this, so calls can be chained off newInstance().
     */
    fun setTweetBlock(tweetBlock: () -> Unit): MainPublishDialog {
        this.tweetBlock = tweetBlock
        return this
    }

    fun setNoteBlock(noteBlock: () -> Unit): MainPublishDialog {
        this.noteBlock = noteBlock
        return this
    }

    fun setQaBlock(qaBlock: () -> Unit): MainPublishDialog {
        this.qaBlock = qaBlock
        return this
    }

    fun setArticleBlock(articleBlock: () -> Unit):MainPublishDialog{
        this.articleBlock = articleBlock
        return this
    }
}
