/*
 * Hosts a one-to-one chat screen built on the Tencent IM chat layout, for the conversation passed
 * in the intent. initView styles the status bar and binds the ChatInfo to the layout. It also
 * wires the title bar to back navigation and a report dialog, and sends avatar taps to the
 * sender's profile. The first onResume asks for camera and microphone access and then customizes
 * the layout through ChatLayoutHelper. onDestroy leaves the chat.
 */
package com.zalreren.common.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityChatBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.tim.ChatLayoutHelper
import com.zalreren.pethelper.view.popWindow.OperateReportDialog

@Route(path = "/common/chat")
class ChatActivity : BaseNormalActivity<ActivityChatBinding>() {

    /**
     * Read once, on first use in initView; the cast throws if the intent holds no ChatInfo under
     * that key.
     */
    private val chatInfo: ChatInfo by lazy {
        intent.getSerializableExtra("timUserInfo") as ChatInfo
    }

    /**
     * Guards onResume so the permission request and layout customization run once per activity
     * instance; nothing resets it.
     */
    private var permissionRequested = false

    @SuppressLint("CheckResult")
    override fun initView() {
        // The status bar is set up here by hand, with a white background, dark icons and keyboard
        // handling, while useImmersionBar returns false.
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
        binding.run {
            chatLayout.initDefault()
            chatLayout.setChatInfo(chatInfo)

            with(chatLayout.titleBar) {
                setOnLeftClickListener {
                    onBackPressed()
                }
                setBackgroundColor(getCol(R.color.white))
                rightIcon.setImageResource(R.mipmap.ic_share_black)
                setOnRightClickListener {
                    // The dialog gets the chat partner's id; its report action opens the report
                    // screen with that id as target and the NEWS report type.
                    OperateReportDialog.newInstance().setUserId(chatInfo.id).setReportBlock {
                        ARouter.getInstance()
                            .build("/common/report")
                            .withString("reportTargetId",chatInfo.id)
                            .withString("reportTargetType",ReportTypeOp.NEWS.typeId)
                            .navigation()
                    }.show(supportFragmentManager, "OperateReportDialogTAG")
                }
            }
            chatLayout.messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener{
                override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                    // The menu is opened for position minus one, so a long press reported at
                    // position 5 shows the menu for index 4.
                    chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
                }

                override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                    // This ChatInfo only carries the sender id. Taps on one's own avatar do
                    // nothing, and the profile opens with the current chat's name, not the
                    // sender's.
                    val info = ChatInfo()
                    info.id = messageInfo.fromUser
                    if (!messageInfo.isSelf) {
                        ARouterUtil.goToPerson(info.id, chatInfo.chatName)
                    }
                }

            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and tells the chat layout to leave the conversation.
        binding.chatLayout.exitChat()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        if (permissionRequested) return
        permissionRequested = true
        // Runs on the first resume only, so the layout is customized once. Only the first
        // callback passes true. The other two outcomes both pass false, so the layout is set up
        // whatever the result.
        ChatLayoutHelper(this).run {
            PermissionUtil.requestPermissions(
                this@ChatActivity,
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ),
                {
                    this.customizeChatLayout(binding.chatLayout, true)
                },
                {
                    this.customizeChatLayout(binding.chatLayout, false)
                },
                {
                    this.customizeChatLayout(binding.chatLayout, false)
                }
            )
        }

    }

    override fun useImmersionBar(): Boolean = false

}
