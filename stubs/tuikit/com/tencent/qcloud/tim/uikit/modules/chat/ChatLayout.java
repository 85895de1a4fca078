// Stand-in for TUIKit's ChatLayout (not served): title bar, the chat's messages and the input.
// Messages sent are kept with the chat in ConversationManagerKit (on this device only).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ConversationInfo conversation;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
    }

    public void initDefault() {
        if (titleBar.getParent() != null) {
            return;
        }
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setOnSendListener(text -> {
            String me = TUIKit.getLoginUser();
            if (conversation == null || me == null) {
                return;
            }
            ConversationManagerKit.getInstance().addMessage(conversation,
                    new MessageInfo(me, true, text, System.currentTimeMillis()), true);
            messageLayout.setMessages(conversation.getMessages());
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName());
        conversation = ConversationManagerKit.getInstance().conversationOf(chatInfo);
        ConversationManagerKit.getInstance().markRead(conversation);
        messageLayout.setMessages(conversation.getMessages());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Leaves the chat; an empty one is not kept in the list. */
    public void exitChat() {
        if (conversation != null && conversation.getMessages().isEmpty()) {
            ConversationManagerKit.getInstance().deleteConversation(-1, conversation);
        }
        conversation = null;
    }
}
