// Stand-in for TUIKit's ConversationManagerKit (not served): the chats kept on this device for
// the logged-in user, pinned ones first, then by last message; tells unread watchers the total.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * This stub answers at once with the list kept on this device, whereas TUIKit fetches the
     * conversation list from the IM SDK.
     */
    public void loadConversation(IUIKitCallBack callback) {
        if (TUIKit.getLoginUser() == null) {
            if (callback != null) {
                callback.onError("TUIKit", 6014, "not logged in");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(new ConversationProvider(conversations));
        }
        changed();
    }

    public void setConversationTop(int position, ConversationInfo info) {
        info.setTop(!info.isTop());
        changed();
    }

    /**
     * This stub removes the chat from the local list only, whereas TUIKit also deletes it through
     * the IM SDK.
     */
    public void deleteConversation(int position, ConversationInfo info) {
        conversations.remove(info);
        changed();
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** The chat with chatInfo's id, made when absent. */
    public ConversationInfo conversationOf(ChatInfo chatInfo) {
        for (ConversationInfo c : conversations) {
            if (c.getId().equals(chatInfo.getId())) {
                if (chatInfo.getChatName() != null && !chatInfo.getChatName().isEmpty()) {
                    c.setTitle(chatInfo.getChatName());
                }
                return c;
            }
        }
        ConversationInfo c = new ConversationInfo(chatInfo.getId(), chatInfo.getChatName());
        conversations.add(c);
        return c;
    }

    public void addMessage(ConversationInfo conversation, MessageInfo message, boolean read) {
        conversation.addMessage(message);
        if (!read) {
            conversation.setUnRead(conversation.getUnRead() + 1);
        }
        changed();
    }

    public void markRead(ConversationInfo conversation) {
        conversation.setUnRead(0);
        changed();
    }

    void addChangeListener(Runnable listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    private void changed() {
        conversations.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getLastTime(), a.getLastTime()));
        int unread = 0;
        for (ConversationInfo c : conversations) {
            unread += c.getUnRead();
        }
        for (MessageUnreadWatcher w : new ArrayList<>(watchers)) {
            w.updateUnread(unread);
        }
        for (Runnable r : new ArrayList<>(changeListeners)) {
            r.run();
        }
    }
}
