/*
 * Builds and shows the app's popups and dialogs from one stateless object. Each function takes a
 * Context plus callbacks and returns nothing. The code falls into three groups. XPopup attach
 * lists and positioned or custom popups wrap the dialog classes. MaterialDialog prompts never
 * close on a button tap by themselves. A plain PopupWindow and a bubble window cover the rest. The
 * input prompts share the dialog_custom layout, which holds two notice lines and an EditText: a
 * text watcher greys and disables confirm, and the confirm handler re-checks the same rules before
 * calling posBlock. In the comment menus, SPHelper.isSelf decides between delete and report, and
 * report always goes through loginOperate.
 */
package com.zalreren.pethelper.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.NumberKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.BubbleTextView
import com.cpiz.android.bubbleview.RelativePos
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.zalreren.base.R
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.op.TipOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.view.popWindow.InsertLinkDialog
import com.zalreren.pethelper.view.popWindow.LevelTipDialog
import com.zalreren.pethelper.view.popWindow.LoseCardPop
import com.zalreren.pethelper.view.popWindow.LostComboDialog
import com.zalreren.pethelper.view.popWindow.NoticePermissionDialog
import com.zalreren.pethelper.view.popWindow.PayTipDialog
import com.zalreren.pethelper.view.popWindow.PermissionExplainDialog
import com.zalreren.pethelper.view.popWindow.PetPostDialog
import com.zalreren.pethelper.view.popWindow.PraisePop
import com.zalreren.pethelper.view.popWindow.ProtocolDialog
import com.zalreren.pethelper.view.popWindow.RewardDialog
import com.zalreren.pethelper.view.popWindow.RewardExplainDialog
import com.zalreren.pethelper.view.popWindow.RewardProtocolDialog
import com.zalreren.pethelper.view.popWindow.ScoreFreezeDialog
import com.zalreren.pethelper.view.popWindow.ScoreNotEnoughDialog
import com.zalreren.pethelper.view.popWindow.ValidCodeDialog
import com.zalreren.pethelper.view.popWindow.WithdrawalAuthDialog
import com.zalreren.pethelper.view.popWindow.adapter.EmbodyAdapter

/**
 * Holds no mutable state. The one shared member is RADIUS, which cornerRadius applies to every
 * MaterialDialog built below, so changing it restyles all five of them.
 */
object DialogUtil {

    // 圆角半径
    private const val RADIUS = 12f

    /**
     * bubbleDialog
     */
    fun showBubbleTip(
        context: Context, tip: TipOp, anchorView: View, orientation: RelativePos,
        marginX: Int = 0, marginY: Int = 0
    ) {
        // logic
        if (SPHelper.contain(tip.tipKey)) {
            // Each tipKey shows its tip at most once. The key is written to SPHelper after
            // showing, so a later call with the same key returns here before anything is inflated.
            return
        }

        // ui
        val contentView = LayoutInflater.from(context).inflate(R.layout.bubble_tip, null)
        // Inflated with no parent, so layout_ attributes on the bubble_tip root are not applied
        // from the XML.
        val bubbleTextView: BubbleTextView = contentView.findViewById(R.id.bubbleTip)
        val popupWindow = BubblePopupWindow(contentView, bubbleTextView)
        // Not focusable, so the bubble doesn't take input focus from the screen it points at.
        popupWindow.isFocusable = false
        bubbleTextView.text = tip.tipStr
        // Puts the arrow against anchorView on the side given by orientation, shifted by marginX
        // and marginY, which both default to 0.
        popupWindow.showArrowTo(anchorView, orientation, marginX, marginY)

        // sp
        SPHelper.putSp(tip.tipKey, tip.tipKey)
    }


    /**
     * 评论列表 评论会话，删除 or 举报
     */
    fun showCommentPop(
        context: Context, view: View, userId: String, deleteBlock: () -> Unit,
        reportBlock: () -> Unit, noInterestingBlock: () -> Unit = {},
        showNoInteresting: Boolean = false
    ) {
        // These labels are also the match keys: the click handler compares the chosen text with
        // these same vals, so a label can be renamed here without breaking dispatch.
        val delete = "删除"
        val report = "举报"
        val tip = "不感兴趣"
        // A non-empty id that is not the current user offers 举报, while an empty or own id offers
        // 删除. 不感兴趣 is added only when showNoInteresting is true, so another user's id with the
        // flag set gives [举报, 不感兴趣].
        val topic = if (userId.isNotEmpty() && !SPHelper.isSelf(userId)) {
            if (showNoInteresting) {
                arrayOf(report, tip)
            } else {
                arrayOf(report)
            }
        } else {
            if (showNoInteresting) {
                arrayOf(delete, tip)
            } else {
                arrayOf(delete)
            }
        }
        // The attach list is anchored to view over a shadowed background. The handler ignores
        // index and matches on the item text instead.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .asAttachList(topic, null) { index, data ->
                when (data) {
                    delete -> {
                        deleteBlock()
                    }
                    tip -> {
                        noInterestingBlock()
                    }
                    else -> {
                        // Any label other than delete or 不感兴趣 is the report entry, and it reaches
                        // reportBlock only through loginOperate.
                        loginOperate {
                            reportBlock()
                        }
                    }
                }
            }.show()
    }

    /**
     * 数字输入框
     */
    @SuppressLint("CutPasteId")
    fun showDepositEditDialog(
        context: Context, title: String = "", message: String = "", hintRes: Int? = null,
        hintText: String = "", preFill: String = "", maxLength: Int = 4, restrictLimit: String = "",
        owner: LifecycleOwner? = null, editLimit: String = "", posBlock: (String) -> Unit,
        negBlock: () -> Unit = {}
    ) {
        // A numeric version of showEditDialog: same layout and button handling, but inputType is
        // forced to TYPE_CLASS_NUMBER and there is no minimum length.
        MaterialDialog(context).apply {
            // Runs once the dialog is on screen and recolors cancel. The confirm button's color is
            // set later, by the text watcher.
            onShow {
                it.getActionButton(WhichButton.NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.hint_text))
            }
            // With auto-dismiss off, a tap only runs the button's handler. Each handler below
            // calls dismiss itself, so an early return from confirm leaves the dialog open for
            // correction.
            noAutoDismiss()
            cornerRadius(RADIUS)
            // Back press and outside taps don't close it, so it ends only through confirm or
            // cancel.
            cancelable(false)
            title(text = title)
            customView(R.layout.dialog_custom)
            getCustomView().findViewById<TextView>(R.id.notice1).text = message
            // Each notice line is hidden when its text is empty, so callers can omit message or
            // restrictLimit without leaving a blank row.
            getCustomView().findViewById<TextView>(R.id.notice1).isGone = message.isEmpty()
            getCustomView().findViewById<TextView>(R.id.notice2).text = restrictLimit
            getCustomView().findViewById<TextView>(R.id.notice2).isGone = restrictLimit.isEmpty()
            val editText = getCustomView().findViewById<EditText>(R.id.edit)
            // A hint resource takes priority over hintText. With neither one, the hint is left
            // untouched.
            when {
                hintRes == null -> {
                    if (hintText.isNotEmpty()) {
                        editText.hint = hintText
                    }
                }
                else -> {
                    editText.setHint(hintRes)
                }
            }
            // The text is set before the length filter is installed. Setting filters doesn't
            // re-filter text already present, so a preFill longer than maxLength stays whole and
            // setSelection(preFill.length) below stays in range.
            editText.setText(preFill)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            // Caps typed or pasted input at maxLength characters, 4 by default.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            if (editLimit.isNotEmpty()) {
                // When editLimit is non-empty, only its characters are accepted from the keyboard.
                editText.keyListener = DigitsKeyListener.getInstance(editLimit)
            }
            // Puts the cursor after the prefilled text.
            editText.setSelection(preFill.length)
            // The watcher is attached after setText, so preFill itself triggers no check. Confirm
            // keeps the dialog's own initial state until the first edit.
            editText.textWatcher { afterTextChanged { editable ->

                when {
                    // Empty text disables confirm and greys it with color_b6c1de. Any non-empty
                    // text re-enables it with dialog_positive.
                    editable.isNullOrEmpty() -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    else -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = true
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.dialog_positive))
                    }
                }
            } }

            positiveButton(text = "确认") {
                val editStr = editText.text.toString()
                // Covers the untouched dialog: the watcher hasn't run yet, so confirm can still be
                // tapped with empty text.
                if (editStr.isEmpty()) {
                    return@positiveButton
                }
                // posBlock receives the string as typed. Only its length and accepted keys are
                // limited, so any numeric conversion is up to the caller.
                posBlock(editStr)
                dismiss()
            }
            // Cancel runs negBlock, a no-op by default, and then closes.
            negativeButton(text = "取消") {
                negBlock()
                dismiss()
            }
            // Ties the dialog to owner's lifecycle, so it is dismissed when that owner is
            // destroyed.
            lifecycleOwner(owner)

            show()
        }
    }

    /**
     * 输入框
     */
    @SuppressLint("CutPasteId")
    fun showEditDialog(
        context: Context, title: String = "", message: String = "", hintRes: Int? = null,
        hintText: String = "", preFill: String = "", inputType: Int = 1, maxLength: Int = 50,
        minLength: Int = 0, restrictLimit: String = "", owner: LifecycleOwner? = null,
        editLimit: String = "", posBlock: (String) -> Unit, negBlock: () -> Unit = {}
    ) {
        // General text prompt. Unlike the deposit version, inputType comes from the caller
        // (default 1, TYPE_CLASS_TEXT in the constants listed on showUsernameEditDialog), and a
        // minimum length can be enforced.
        MaterialDialog(context).apply {
            onShow {
                it.getActionButton(WhichButton.NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.hint_text))
            }
            noAutoDismiss()
            cornerRadius(RADIUS)
            cancelable(false)
            title(text = title)
            customView(R.layout.dialog_custom)
            getCustomView().findViewById<TextView>(R.id.notice1).text = message
            getCustomView().findViewById<TextView>(R.id.notice1).isGone = message.isEmpty()
            getCustomView().findViewById<TextView>(R.id.notice2).text = restrictLimit
            getCustomView().findViewById<TextView>(R.id.notice2).isGone = restrictLimit.isEmpty()
            val editText = getCustomView().findViewById<EditText>(R.id.edit)
            when {
                hintRes == null -> {
                    if (hintText.isNotEmpty()) {
                        editText.hint = hintText
                    }
                }
                else -> {
                    editText.setHint(hintRes)
                }
            }
            editText.setText(preFill)
            editText.inputType = inputType
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            if (editLimit.isNotEmpty()) {
                editText.keyListener = DigitsKeyListener.getInstance(editLimit)
            }
            editText.setSelection(preFill.length)
            // The rules are checked top to bottom, and the first match sets the button state.
            editText.textWatcher { afterTextChanged { editable ->

                when {
                    editable.isNullOrEmpty() -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    // Length 0 is caught by the branch above, so this covers lengths 1 to
                    // minLength-1. With minLength 3, lengths 1 and 2 disable confirm and 3 enables
                    // it.
                    minLength != 0 && editable.length in 1 until minLength -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    // Reached only for non-empty text of at least minLength characters. A
                    // maxLength of 0 turns this check off.
                    maxLength != 0 && editable.length > maxLength -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    else -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = true
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.dialog_positive))
                    }
                }
            } }

            positiveButton(text = "确认") {
                val editStr = editText.text.toString()
                // A limit of 0 skips its check. An empty string is always rejected here, matching
                // the watcher, even when the text was never edited.
                if (editStr.isEmpty() || (minLength != 0 && editStr.length < minLength)) {
                    return@positiveButton
                }
                if (maxLength != 0 && editStr.length > maxLength) {
                    return@positiveButton
                }
                // The text is passed on without trimming, so leading or trailing spaces count
                // toward the length checks above.
                posBlock(editStr)
                dismiss()
            }
            negativeButton(text = "取消") {
                negBlock()
                dismiss()
            }
            lifecycleOwner(owner)

            show()
        }
    }

    /**
     * 展示病 or 症
     */
    fun showEmbodyPop(
        context: Context, personType: String, embodyList: List<EmbodyEntity>,
        anchorView: View
    ) {
        // A full-width window sized to its content, holding only the list, and opened below
        // anchorView.
        val popUp = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popUp.isOutsideTouchable = true
        popUp.isFocusable = false
        popUp.contentView = LayoutInflater.from(context).inflate(R.layout.pop_embody, null)
        // The transparent background keeps the layout's own look. It also gives the window a
        // background drawable, which older platform versions need before an outside tap dismisses
        // it.
        popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val embodyRv: RecyclerView = popUp.contentView.findViewById(R.id.embodyRv)
        val embodyAdapter = EmbodyAdapter()
        // A vertical list with the shared item divider. A click routes to /home/thematicDetail
        // with the clicked entry's id and the caller's personType.
        embodyRv.linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(embodyAdapter)
            .addOnItemClickListener { _, _, position ->
                // The popup is dismissed before navigating to the chosen entry's thematic page,
                // the same page a single entry opens directly.
                popUp.dismiss()
                // position is read from the adapter's own data, which setList fills below, so it
                // indexes the list shown on screen.
                ARouter.getInstance()
                    .build("/home/thematicDetail")
                    .withString("thematicId", embodyAdapter.data[position].id)
                    .withString("personType", personType)
                    .navigation()
            }
        // toMutableList hands the adapter a new list, so later changes to embodyList itself don't
        // reach it.
        embodyAdapter.setList(embodyList.toMutableList())
        // showAsDropDown opens the popup beneath anchorView.
        popUp.showAsDropDown(anchorView)
    }

    /**
     * 展示权限弹框
     */
    fun showExplainDialog(
        context: Context, explain: String, posBlock: () -> Unit, negBlock: () -> Unit = {}
    ) {
        // Pattern shared by most XPopup functions below. The popup is destroyed on dismiss, so
        // each call builds a fresh dialog, and outside taps are ignored. posBlock and negBlock are
        // handed to PermissionExplainDialog, which decides when each runs.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(PermissionExplainDialog(context, explain, posBlock, negBlock))
            .show()
    }

    /**
     * 积分冻结弹框
     */
    fun showFreezeDialog(context: Context) {
        // Unlike the explain dialog, an outside tap closes this information-only popup.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .autoDismiss(true)
            .asCustom(ScoreFreezeDialog(context))
            .show()
    }

    /**
     * 添加链接弹框
     */
    fun showInsertLink(context: Context, confirmBlock: (String, String) -> Unit) {
        // confirmBlock receives two strings from InsertLinkDialog, which defines their meaning.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(InsertLinkDialog(context, confirmBlock))
            .show()
    }

    /**
     * 等级说明弹框
     */
    fun showLevelTip(context: Context, title: String, tips: String, posBlock: () -> Unit = {}) {
        // posBlock defaults to a no-op, so callers that only show the text can omit it.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(LevelTipDialog(context, title, tips, posBlock))
            .show()
    }

    /**
     * 丢卡举例
     */
    fun showLoseCardExample(context: Context) {
        // Information-only example popup that an outside tap closes.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .autoDismiss(true)
            .asCustom(LoseCardPop(context))
            .show()
    }

    /**
     * 套餐失效弹窗
     */
    fun showLostComboDialog(context: Context, buyBlock: () -> Unit, quitBlock: () -> Unit) {
        // Both callbacks are required, and outside taps are ignored so a stray tap can't close the
        // dialog without either action.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(LostComboDialog(context, buyBlock, quitBlock))
            .show()
    }

    /**
     * 展示就医求助 我的帖 修改/删除
     */
    fun showMedicalPop(context: Context, view: View, modifyBlock: () -> Unit, deleteBlock: () -> Unit) {
        // A fixed two-item menu: index 0 (编辑) runs modifyBlock and any other index runs
        // deleteBlock. Unlike the comment menus, there is no ownership check or login gate.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .asAttachList(arrayOf("编辑", "删除"), null) { index, _ ->
                if (index == 0) {
                    modifyBlock()
                } else {
                    deleteBlock()
                }
            }.show()
    }

    /**
     * 通用提示弹框
     */
    fun showMessageDialog(
        context: Context, title: String, positiveText: String = "确定", negativeText: String = "取消",
        owner: LifecycleOwner? = null, @ColorRes posColor: Int = R.color.colorPrimary,
        @ColorRes negColor: Int = R.color.hint_text,
        posBlock: () -> Unit, negBlock: () -> Unit = {}
    ) {
        // Title-only confirmation with no custom view and no message body.
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(RADIUS)
            cancelable(false)
            title(text = title)
            lifecycleOwner(owner)
            positiveButton(text = positiveText) {
                posBlock()
                dismiss()
            }
            negativeButton(text = negativeText) {
                negBlock()
                dismiss()
            }
            // posColor and negColor are color resource ids, not color ints. They are resolved
            // through ContextCompat once the dialog is shown.
            onShow {
                it.getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, posColor))
                it.getActionButton(WhichButton.NEGATIVE).setTextColor(ContextCompat.getColor(context, negColor))
            }
            show()
        }
    }

    /**
     * 积分不足弹窗
     */
    fun showNotEnoughDialog(context: Context) {
        // No dismissOnTouchOutside call, so outside taps follow XPopup's default.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .autoDismiss(true)
            .asCustom(ScoreNotEnoughDialog(context))
            .show()
    }

    /**
     * 通知栏权限
     */
    fun showNoticeDialog(context: Context, posBlock: () -> Unit) {
        // posBlock is the only callback, so a refusal is not reported back to the caller.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(NoticePermissionDialog(context, posBlock))
            .show()
    }

    /**
     * 宠物发帖子选择弹框
     */
    fun showPetPostDialog(context: Context, posBlock: () -> Unit) {
        // Same shape as showNoticeDialog, wrapping PetPostDialog instead.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(PetPostDialog(context, posBlock))
            .show()
    }

    /**
     * 海报列表二级评论 列表删除 or 举报 or 查看原文
     */
    fun showPosterCommentPop(
        context: Context, view: View, userId: String,
        deleteBlock: () -> Unit, reportBlock: () -> Unit, postBlock: () -> Unit
    ) {
        // Another user's comment gets only 举报. An own or id-less comment gets 删除 and 查看原文, so only
        // the own-comment list has an index 1.
        val topic = if (userId.isNotEmpty() && !SPHelper.isSelf(userId)) {
            arrayOf("举报")
        } else {
            arrayOf("删除", "查看原文")
        }
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .asAttachList(topic, null) { index, data ->
                // 别人
                if (userId.isNotEmpty() && !SPHelper.isSelf(userId)) {
                    // The click handler repeats the ownership test that built the list, so index 0
                    // means report here and delete in the else branch.
                    if (index == 0) {
                        loginOperate {
                            reportBlock()
                        }
                    }
                } else {
                    // 自己
                    if (index == 0) {
                        deleteBlock()
                    }
                }
                // Sits outside both branches, but only the own-comment list has a second item, so
                // this runs postBlock for 查看原文.
                if (index == 1) {
                    postBlock()
                }
            }.show()
    }

    /**
     * 海报列表二级评论 回复删除 or 举报
     */
    fun showPosterCommentReplyPop(
        context: Context, view: View, userId: String, deleteBlock: () -> Unit,
        reportBlock: () -> Unit
    ) {
        // Reply version of showPosterCommentPop: the same ownership test, one item in each case,
        // and no 查看原文 entry.
        val topic = if (userId.isNotEmpty() && !SPHelper.isSelf(userId)) {
            arrayOf("举报")
        } else {
            arrayOf("删除")
        }
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(view)
            .asAttachList(topic, null) { index, data ->
                if (userId.isNotEmpty() && !SPHelper.isSelf(userId)) {
                    if (index == 0) {
                        loginOperate {
                            reportBlock()
                        }
                    }
                } else {
                    if (index == 0) {
                        deleteBlock()
                    }
                }
            }.show()
    }

    /**
     * 展示点赞UI
     */
    fun showPraiseUI(context: Context, anchorView: View, praiseBlock: (Int) -> Unit) {
        // No dimmed background. The popup is forced above anchorView and forwards whatever Int
        // PraisePop reports to praiseBlock.
        XPopup.Builder(context)
            .hasShadowBg(false)
            .atView(anchorView)
            .popupPosition(PopupPosition.Top) //手动指定位置
            .asCustom(PraisePop(context) { praiseBlock(it) })
            .show()
    }

    /**
     * 注册协议弹框
     */
    fun showProtocolDialog(
        context: Context, isFirstInstall: Boolean,
        posBlock: () -> Unit, negBlock: () -> Unit
    ) {
        // The only XPopup here that also ignores back press, so ProtocolDialog closes only through
        // its own actions, which choose between posBlock and negBlock.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .autoDismiss(true)
            .asCustom(ProtocolDialog(context, isFirstInstall, posBlock, negBlock))
            .show()
    }

    /**
     * 发布帖子选择器 首页
     */
    fun showPublish(
        context: Context, view: View, dyBlock: () -> Unit, quesBlock: () -> Unit,
        noteExpBlock: () -> Unit, noteRecBlock: () -> Unit, articleBlock: () -> Unit
    ) {
        // view.x and view.y give the view's position within its parent, translation included. With
        // view.x at 300 px and 15dp at density 3 (45 px), offsetX is 255. offsetY lifts the menu
        // 270dp above view.y.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .offsetX(view.x.toInt() - 15.dp2pxToInt)
            .offsetY(view.y.toInt() - 270.dp2pxToInt)
            .asCustom(object : PositionPopupView(context) {
                // pop_publish must contain all five ids bound in onCreate.
                override fun getImplLayoutId(): Int = R.layout.pop_publish

                override fun onCreate() {
                    super.onCreate()
                    // Each entry dismisses the menu before running its callback, so a callback
                    // that opens another screen or popup starts while this one is closing.
                    findViewById<View>(R.id.publishDy).setOnClickListener {
                        dismiss()
                        dyBlock()
                    }
                    findViewById<View>(R.id.publishQues).setOnClickListener {
                        dismiss()
                        quesBlock()
                    }
                    findViewById<View>(R.id.publishNoteExp).setOnClickListener {
                        dismiss()
                        noteExpBlock()
                    }
                    findViewById<View>(R.id.publishNoteRec).setOnClickListener {
                        dismiss()
                        noteRecBlock()
                    }
                    findViewById<View>(R.id.publishArticle).setOnClickListener {
                        dismiss()
                        articleBlock()
                    }
                }
            })
            .show()
    }

    /**
     * 赠送积分
     */
    fun showRewardDialog(context: Context, point: Int, posBlock: () -> Unit) {
        // point is passed to RewardDialog as given, and posBlock runs only if that dialog invokes
        // it.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(RewardDialog(context, point, posBlock))
            .show()
    }

    /**
     * 积分说明
     */
    fun showRewardExplainDialog(context: Context) {
        // Information only, and outside taps are ignored.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(RewardExplainDialog(context))
            .show()
    }

    /**
     * 积分协议
     */
    fun showRewardProtocolDialog(context: Context, posBlock: () -> Unit, negBlock: () -> Unit) {
        // RewardProtocolDialog decides which of posBlock or negBlock runs. This function only
        // passes them through.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(RewardProtocolDialog(context, posBlock, negBlock))
            .show()
    }

    /**
     * 发布帖子选择器 tag
     */
    fun showTagPublish(
        context: Context, view: View, dyBlock: () -> Unit,
        quesBlock: () -> Unit, noteBlock: () -> Unit, articleBlock: () -> Unit
    ) {
        // Four-entry version of showPublish using pop_tag_publish, lifted 220dp rather than 270dp
        // above view.y. A single publishNote entry takes the place of the two note entries.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .offsetX(view.x.toInt() - 15.dp2pxToInt)
            .offsetY(view.y.toInt() - 220.dp2pxToInt)
            .asCustom(object : PositionPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.pop_tag_publish

                override fun onCreate() {
                    super.onCreate()
                    // Same dismiss-then-callback order as in showPublish.
                    findViewById<View>(R.id.publishDy).setOnClickListener {
                        dismiss()
                        dyBlock()
                    }
                    findViewById<View>(R.id.publishQues).setOnClickListener {
                        dismiss()
                        quesBlock()
                    }
                    findViewById<View>(R.id.publishNote).setOnClickListener {
                        dismiss()
                        noteBlock()
                    }
                    findViewById<View>(R.id.publishArticle).setOnClickListener {
                        dismiss()
                        articleBlock()
                    }
                }
            })
            .show()
    }

    /**
     * 展示tips
     */
    fun showTip(context: Context, tips: String, posBlock: () -> Unit = {}) {
        // Wraps PayTipDialog with the caller's text. posBlock defaults to a no-op.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(PayTipDialog(context, tips, posBlock))
            .show()
    }

    /**
     * 更新弹框
     */
    fun showUpdateDialog(
        context: Context, title: String, message: String, positiveText: String = "更新",
        negativeText: String = "取消", owner: LifecycleOwner? = null,
        @ColorRes posColor: Int = R.color.colorPrimary,
        @ColorRes negColor: Int = R.color.hint_text,
        posBlock: () -> Unit, negBlock: () -> Unit = {}
    ) {
        // Built like showMessageDialog plus a message body. The first argument of message is the
        // resource id, null here, so the text argument is used.
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(RADIUS)
            cancelable(false)
            title(text = title)
            message(null, message)
            positiveButton(text = positiveText) {
                posBlock()
                dismiss()
            }
            negativeButton(text = negativeText) {
                negBlock()
                dismiss()
            }
            onShow {
                it.getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, posColor))
                it.getActionButton(WhichButton.NEGATIVE).setTextColor(ContextCompat.getColor(context, negColor))
            }
            show()
        }
    }

    /**
     * 修改用户名
     * public static final int TYPE_CLASS_TEXT = 0x01;   // normal text
     * public static final int TYPE_CLASS_NUMBER = 0x02;     // number
     * public static final int TYPE_TEXT_VARIATION_PASSWORD = 0x80; // password
     */
    @SuppressLint("CutPasteId")
    fun showUsernameEditDialog(
        context: Context, title: String = "修改甜宠号", message: String = "甜宠号是账户唯一凭证，只能修改一次。",
        hintRes: Int? = null, hintText: String = "", preFill: String = "",
        inputType: Int = 32, maxLength: Int = 15, minLength: Int = 6,
        restrictLimit: String = "6-15个字符，支持英文（必须）、数字和_",
        owner: LifecycleOwner? = null,
        editLimit: String = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_",
        posBlock: (String) -> Unit, negBlock: () -> Unit = {}
    ) {
        // Username prompt following showEditDialog's flow. It adds a custom key listener and a
        // rule that the text must contain at least one letter. The defaults allow 6 to 15
        // characters taken from editLimit.
        MaterialDialog(context).apply {
            onShow {
                it.getActionButton(WhichButton.NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.hint_text))
            }
            noAutoDismiss()
            cornerRadius(RADIUS)
            cancelable(false)
            title(text = title)
            customView(R.layout.dialog_custom)
            getCustomView().findViewById<TextView>(R.id.notice1).text = message
            getCustomView().findViewById<TextView>(R.id.notice1).isGone = message.isEmpty()
            getCustomView().findViewById<TextView>(R.id.notice2).text = restrictLimit
            getCustomView().findViewById<TextView>(R.id.notice2).isGone = restrictLimit.isEmpty()
            val editText = getCustomView().findViewById<EditText>(R.id.edit)
            when {
                hintRes == null -> {
                    if (hintText.isNotEmpty()) {
                        editText.hint = hintText
                    }
                }
                else -> {
                    editText.setHint(hintRes)
                }
            }
            editText.setText(preFill)
            // Installed after setText, as in the other prompts, so preFill is not cut.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // 限定键盘类型与可输入字符
            editText.keyListener = object : NumberKeyListener() {
                // The anonymous NumberKeyListener takes its keyboard class from the inputType
                // argument (default 32). getAcceptedChars drops any typed character that isn't in
                // editLimit.
                override fun getInputType(): Int = inputType

                override fun getAcceptedChars(): CharArray = editLimit.toCharArray()
            }
            editText.setSelection(preFill.length)
            editText.textWatcher { afterTextChanged { editable ->

                // 至少包含一个英文字母
                val str = editable?.toString().orEmpty()
                // Scans until the first letter. valid stays false for empty text, so the !valid
                // branch below also covers the empty case.
                var valid = false
                var idx = 0
                while (idx in str.indices) {
                    if (str[idx].isLetter()) {
                        valid = true
                        break
                    }
                    idx++
                }
                when {
                    // Checked first, so empty text and digit- or underscore-only text such as
                    // "123_45" both disable confirm here. "abc123" moves on to the length checks
                    // and, being 6 long, enables it.
                    !valid -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    editable.isNullOrEmpty() -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    // With the default minLength of 6, lengths 1 to 5 disable confirm.
                    minLength != 0 && editable.length in 1 until minLength -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    maxLength != 0 && editable.length > maxLength -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = false
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_b6c1de))
                    }
                    else -> {
                        getActionButton(WhichButton.POSITIVE).isEnabled = true
                        getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.dialog_positive))
                    }
                }
            } }

            positiveButton(text = "确认") {
                val editStr = editText.text.toString()
                // When minLength is 0, an empty string passes this test but still fails the letter
                // check below, so it is never sent.
                if (minLength != 0 && (editStr.isEmpty() || editStr.length < minLength)) {
                    return@positiveButton
                }
                if (maxLength != 0 && editStr.length > maxLength) {
                    return@positiveButton
                }
                // Repeats the letter scan on the final text, because confirm can be tapped before
                // any edit has run the watcher: for example, a preFill of "12345678" is rejected
                // here.
                var valid = false
                var idx = 0
                while (idx in editStr.indices) {
                    if (editStr[idx].isLetter()) {
                        valid = true
                        break
                    }
                    idx++
                }
                if (!valid) {
                    return@positiveButton
                }
                // By this point the text is within the length limits and contains at least one
                // letter. It is passed on untrimmed.
                posBlock(editStr)
                dismiss()
            }
            negativeButton(text = "取消") {
                negBlock()
                dismiss()
            }
            lifecycleOwner(owner)

            show()
        }
    }

    /**
     * 展示提现验证码
     */
    fun showWithdrawValidCodeDialog(
        context: Context, sendSMSBlock: (TextView) -> Unit,
        confirmBlock: (String) -> Unit
    ) {
        // Both callbacks go straight to ValidCodeDialog, which decides when sendSMSBlock gets its
        // TextView and when confirmBlock gets its String.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(ValidCodeDialog(context, sendSMSBlock, confirmBlock))
            .show()
    }

    /**
     * 展示认证弹框
     */
    fun showWithdrawalDialog(
        context: Context, authTypeDes: String, authTipsDes: String,
        authText: String, res: Int, posBlock: () -> Unit = {}
    ) {
        // The three strings and res are passed through in order to WithdrawalAuthDialog, which
        // defines how each is used.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(true)
            .asCustom(WithdrawalAuthDialog(context, authTypeDes, authTipsDes, authText, res, posBlock))
            .show()
    }


}
