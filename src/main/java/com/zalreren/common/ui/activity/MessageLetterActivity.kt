package com.zalreren.common.ui.activity

import com.zalreren.common.vm.getTimSign
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.manager.BaseManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityLetterBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.loginTim

/**
 * 消息界面-> 信件
 *
 * 登录
 * 进行登录后调用 initAfterLogin() 进行数据初始化
 */
@Route(path = "/common/messageLetter")
class MessageLetterActivity : BaseActivity<ActivityLetterBinding, CommonViewModel>() {
    private var popDialogAdapter: PopDialogAdapter? = null
    private lateinit var conversationPopWindow: PopupWindow
    private val popMenuActions = ArrayList<PopMenuAction>()

    override fun initData() {
        binding.run {
            initLoadSir(conversationList)
            // There are three states. Without an app login, the login hint shows. With an existing
            // IM login, conversations load at once. Otherwise a sign is fetched and the login
            // finishes in startObserve.
            when {
                isLogin() -> {
                    if (BaseManager.getInstance().isLogined) { //已经登录成功
                        initAfterLogin()
                    } else { //需要网络请求
                        mViewModel.getTimSign()
                    }
                }
                else -> showApiEmpty(EmptyHintOp.ATTENTION_NO_LOGIN.hintStr)
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
    }

    override fun startObserve() {
        mViewModel.timSign.observe(this) {
            // Each sign received logs into the IM service as the stored user; only a successful
            // login builds the conversation list.
            loginTim(SPHelper.getUserId(), "", "", it, sucBlock = {
                initAfterLogin()
            }, errBlock = {
                showApiError()
            })
        }

        mViewModel.timSignError.observe(this) {
            showApiError()
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * 获取到tim登录sign后初始化会话列表数据
     * */
    private fun initAfterLogin() {
        binding.run {
            val adapter = ConversationListAdapter()
            conversationList.adapter = adapter
            conversationList.setOnItemClickListener { view, _, conversationInfo ->
                openChat(conversationInfo)
            }
            conversationList.setOnItemLongClickListener { view, position, conversationInfo ->
                showItemPopMenu(view, position, conversationInfo)
            }
            ConversationManagerKit.getInstance()
                .loadConversation(object : IUIKitCallBack {
                    override fun onSuccess(data: Any) {
                        val provider = data as ConversationProvider
                        adapter.setDataProvider(provider)
                        // An empty provider shows the empty state instead of a blank list.
                        if (provider.dataSource.isEmpty()) {
                            showApiEmpty()
                        } else {
                            showApiSuccess()
                        }
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        showApiError()
                    }

                })
            initPopMenu() //会话列表长按弹框
        }
    }


    private fun initPopMenu() {
        val menuActions = ArrayList<PopMenuAction>()
        var popAction = PopMenuAction()
        popAction.actionName = resources.getString(R.string.chat_top)
        popAction.setActionClickListener { position, obj -> pinConversation(position, obj) }
        menuActions.add(popAction)

        popAction = PopMenuAction()
        popAction.setActionClickListener { position, obj -> deleteConversationAction(position, obj) }
        popAction.actionName = resources.getString(R.string.chat_delete)
        menuActions.add(popAction)
        // Clearing before adding keeps the list at two entries if initAfterLogin runs again.
        popMenuActions.clear()
        popMenuActions.addAll(menuActions)
    }

    //置顶会话
    private fun pinConversation(position: Int, obj: Any?) {
        ConversationManagerKit.getInstance()
            .setConversationTop(position, obj as ConversationInfo)
    }

    //删除会话
    private fun deleteConversationAction(position: Int, obj: Any?) {
        ConversationManagerKit.getInstance()
            .deleteConversation(position, obj as ConversationInfo)
    }

    //长按会话
    private fun showPopMenu(position: Int, conversationInfo: ConversationInfo, locationX: Float, locationY: Float) {
        // No menu shows until initPopMenu has filled the actions.
        if (popMenuActions.size == 0) {
            return
        }
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null)
        val listView = contentView.findViewById<ListView>(R.id.pop_menu_list)
        // The clicked row index is used as an index into popMenuActions, so the adapter order must
        // match that list.
        listView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            val action = popMenuActions[i]
            action.actionClickListener?.onActionClick(position, conversationInfo)
            conversationPopWindow.dismiss()
        }

        // Labels are matched and rewritten in place by their text, so the first action reads as
        // unpin for a pinned conversation and as pin otherwise. Both string resources must stay
        // distinct.
        for (popMenuAction in popMenuActions) {
            if (conversationInfo.isTop) {
                if (popMenuAction.actionName == resources.getString(R.string.chat_top)) {
                    popMenuAction.actionName = resources.getString(R.string.quit_chat_top)
                }
            } else {
                if (popMenuAction.actionName == resources.getString(R.string.quit_chat_top)) {
                    popMenuAction.actionName = resources.getString(R.string.chat_top)
                }
            }
        }
        popDialogAdapter = PopDialogAdapter()
        listView.adapter = popDialogAdapter
        popDialogAdapter!!.setDataSource(popMenuActions)
        conversationPopWindow = PopWindowUtil.popupWindow(contentView, rootView, locationX.toInt(),
            locationY.toInt()
        )
        //设置10s后自动消失
        rootView.postDelayed({ conversationPopWindow.dismiss() }, 10000)
    }

    // 在被长按的条目中间位置弹出菜单
    private fun showItemPopMenu(view: View, position: Int, conversationInfo: ConversationInfo) {
        // Anchors at the item's left edge and vertical middle; for example, y 300 and height 120
        // give 360.
        showPopMenu(position, conversationInfo, view.x, view.y + view.height / 2)
    }

    private fun openChat(conversationInfo: ConversationInfo) {
        val chatInfo = ChatInfo()
        // The chat always opens as one-to-one, whatever the conversation's own type.
        chatInfo.type = TIMConversationType.C2C.value()
        chatInfo.id = conversationInfo.id
        chatInfo.chatName = conversationInfo.title
        // ChatInfo travels under the key timUserInfo; the receiving route must use the same key.
        ARouter.getInstance().build("/common/chat").withSerializable("timUserInfo", chatInfo).navigation()
    }
}
