/*
 * Builds a repost screen for the post passed in the intent. It shows a preview of that post (or of
 * the post it reposts), an editor with a character counter, and a list of relay users that can be
 * edited. An emoji panel and the soft keyboard share one input area. switchIv picks between them,
 * and the keyboard flows hide or show commentLayout based on that choice. Submitting sends the
 * text, the comment flag and the adapter's current users to PublishViewModel.repost, and
 * startObserve either closes the screen on done or shows the error.
 */
package com.zalreren.publish.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.vm.PublishViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getRepostMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.currentScope
import com.zalreren.publish.R
import com.zalreren.publish.adapter.PublishRepostAdapter
import com.zalreren.publish.databinding.ActivityPublishRepostBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/publish/repost")
class PublishRepostActivity : BaseActivity<ActivityPublishRepostBinding, PublishViewModel>() {
    /**
     * 转发携带的评论
     */
    private var repostWithComment = false

    /**
     * 键盘X
     */
    private val keyboardX by lazy {
        KeyboardX()
    }

    /**
     * 允许输入的最大字数
     */
    private var maxLength = 100

    /**
     * 转发实体bean
     */
    private val postEntity by lazy {
        // Read lazily on first access, which happens in initView. The cast throws if the extra is
        // missing or is not a PostDetailBean.
        intent.getSerializableExtra("postEntity")
                as PostDetailBean
    }

    /**
     * 转发关系
     */
    private var repostUsers = mutableListOf<RepostUserBean>()

    /**
     * 转发关系适配器
     */
    private val repostAdapter by lazy {
        PublishRepostAdapter()
    }

    /**
     * 重置评论输入区域
     */
    private fun resetInputPanel() {
        // Returns to the plain state: the emoji icon is restored, commentLayout and the panel are
        // closed and the keyboard is hidden. Both the complete button and the back press use it.
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.commentLayout.gone()
        binding.panel.close()
        KeyboardHelper.hideKeyboard(binding.publishRepostEdit)
    }

    /**
     * 初始化字数限制编辑控件
     */
    private fun initEditor() {
        binding.publishRepostNum.text = "0/${maxLength}"
        binding.publishRepostEdit.textWatcher {
            // With maxLength 100, typing 99 characters shows "99/100" in the hint colour, and 100
            // or more turns the counter accent red.
            onTextChanged { sequence, _, _, _ ->
                val len = sequence.length
                binding.publishRepostNum.text = "${len}/${maxLength}"
                // 控制字数限制状态
                if (len < maxLength) {
                    binding.publishRepostNum.setTextColor(getCol(R.color.hint_text))
                } else {
                    binding.publishRepostNum.setTextColor(getCol(R.color.accent_red))
                }
            }
        }
    }

    /**
     * 初始化转发关系列表
     */
    private fun initRepostList() {
        // Tapping a child view removes that relay user from the adapter. Submitting reads
        // repostAdapter.data, so removed users are not sent.
        binding.publishRepostRv
                .linearLayoutVertical(false)
                .bindAdapter(repostAdapter)
                .addOnItemChildClickListener { _, _, position ->
                    repostAdapter.removeAt(position)
                }
    }

    /**
     * 绑定转发内容
     */
    private fun bindRepostContent() {
        // When isRepost is "2", the preview uses the nested repost's author and content instead of
        // this post's. Articles show their content with HTML flags replaced; other types show the
        // title. Either way the text is "@nickname title", with "@nickname" and colorPrimary
        // passed to CustomTextView.
        if (postEntity.isRepost == "2") {
            val title = if (postEntity.repost.postType == PublishOp.ARTICLE.publishType) {
                HtmlUtil.replaceHtmlFlag(postEntity.repost.postContent)
            } else {
                postEntity.repost.postTitle
            }
            CustomTextView(
                this@PublishRepostActivity,
                binding.publishRepostContent,
                "",
                "@${postEntity.repost.postUserNickname} $title",
                "@${postEntity.repost.postUserNickname}",
                R.color.colorPrimary
            ).transform()
        } else {
            val title = if (postEntity.postType == PublishOp.ARTICLE.publishType) {
                HtmlUtil.replaceHtmlFlag(postEntity.postContent)
            } else {
                postEntity.postTitle
            }
            CustomTextView(
                this@PublishRepostActivity,
                binding.publishRepostContent,
                "",
                "@${postEntity.postUserNickname} $title",
                "@${postEntity.postUserNickname}",
                R.color.colorPrimary
            ).transform()
        }
    }

    /**
     * 绑定各种监听器
     */
    private fun setupListeners() {
        // When the keyboard hides while emoji mode is off, the panel and commentLayout close too.
        // When emoji mode is on, they stay open.
        keyboardX.visibleFlow().onEach {
            if (!it && !binding.switchIv.isSelected) {
                // 如果收起
                binding.panel.close()
                binding.commentLayout.gone()
            }
        }.launchIn(binding.panel.currentScope)
        // commentLayout appears whenever the keyboard reports a positive height.
        keyboardX.heightFlow().onEach {
            if (it > 0) {
                binding.commentLayout.visible()
            }
        }.launchIn(binding.panel.currentScope)
        // A touch on the editor switches back to keyboard mode. Returning false lets the EditText
        // still handle the touch itself.
        binding.publishRepostEdit.setOnTouchListener { _, _ ->
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) keyboardX.showKeyboard(binding.publishRepostEdit)
            false
        }
        // Each tap flips the selected state. Selected opens the emoji panel, and unselected brings
        // the keyboard back and restores the emoji icon.
        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panel.open()
                binding.emojiView.createView(this@PublishRepostActivity, binding.publishRepostEdit)
                // The keyboard is hidden after the panel opens, so the panel takes its place.
                // switchIv is already selected, so the visibleFlow observer keeps the panel.
                if (keyboardX.isKeyboardShow()) keyboardX.forceHideKeyboard(it)
            } else {
                keyboardX.showKeyboard(binding.publishRepostEdit)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
        binding.completeText.invoke {
            resetInputPanel()
        }
    }

    /**
     * Back first closes an open emoji panel. Only when the panel is closed does it leave the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.panel.isOpen()) {
            resetInputPanel()
        } else {
            finish()
        }
    }

    override fun providerVMClass() = PublishViewModel::class.java

    override fun useImmersionBar() = false

    override fun startObserve() {
        mViewModel.apply {
            // 转发是否完成
            done.observe(this@PublishRepostActivity) {
                dismissLoadingDialog()
                if (repostWithComment) toast("转发并评论成功") else toast("转发成功")
                finish()
                KeyboardHelper.hideKeyboard(binding.publishRepostEdit)
            }
            // 转发失败
            generalError.observe(this@PublishRepostActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        binding.apply {
            initEditor()
            bindRepostContent()
            initRepostList()
            if (postEntity.isRepost == "2") {
                // Builds the relay chain with this post's author added at the end. Records [] give
                // [post], [A] gives [A, post], and [A, B, C] gives [A, B, post], so with two or
                // more records the last one is replaced.
                val post = RepostUserBean(
                    postEntity.postTitle, postEntity.postUserId, postEntity.postUserNickname,
                    postEntity.postUserAvatar
                )
                if (postEntity.repost.repostUserRecords.isEmpty()) {
                    repostUsers.add(post)
                } else {
                    repostUsers = postEntity.repost.repostUserRecords.toMutableList()
                    if (postEntity.repost.repostUserRecords.size == 1) repostUsers.add(post)
                    else {
                        repostUsers.removeLast()
                        repostUsers.add(post)
                    }

                }
                repostAdapter.setList(repostUsers)
            }
            // One flag and the icon's selected state are kept in step by flipping both together.
            publishRepostSelRoot.invoke {
                if (repostWithComment) {
                    repostWithComment = false
                    publishRepostSelIv.isSelected = false
                } else {
                    repostWithComment = true
                    publishRepostSelIv.isSelected = true
                }
            }
            publishRepostSelIv.invoke {
                // Forwards to the root so both views share a single toggle.
                publishRepostSelRoot.performClick()
            }
            publishRepostBar.rightView.invoke {
                // isBlank rejects whitespace-only input as well as empty input.
                if (publishRepostEdit.obtainText().isBlank()) toast("请输入转发内容") else {
                    showLoadingDialog()
                    // Sends this post's own type and id (not the nested repost's), the edited text
                    // as postTitle, and the adapter's current users.
                    mViewModel.repost(
                        getRepostMap(
                            postEntity.postType, postEntity.postId, postTitle = publishRepostEdit.obtainText(),
                            isComment = if (repostWithComment) "1" else "", userList = repostAdapter.data
                        )
                    )
                }
            }
            // Listeners are wired last, after the editor, preview and list are set up.
            setupListeners()
        }
    }
}
