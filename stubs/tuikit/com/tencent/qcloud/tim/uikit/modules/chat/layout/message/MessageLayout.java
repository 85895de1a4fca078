// Stand-in for TUIKit's MessageLayout (not served): the messages of one chat, own ones on the
// right; a long press or an avatar (sender name) tap goes to the OnItemClickListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener listener;
    private int chatContextFontSize = 16;
    private int rightColor = Color.BLACK;
    private int leftColor = Color.BLACK;
    private int timeColor = Color.GRAY;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.bind(messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Shows the messages (position 0 is the first). */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Offers to delete the message from this chat. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            messages.remove(messageInfo);
            getAdapter().notifyDataSetChanged();
            return true;
        });
        menu.show();
    }

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public void setChatContextFontSize(int size) {
        this.chatContextFontSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        this.rightColor = color;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        this.leftColor = color;
        getAdapter().notifyDataSetChanged();
    }

    public void setChatTimeFontColor(int color) {
        this.timeColor = color;
        getAdapter().notifyDataSetChanged();
    }

    private class Holder extends ViewHolder {
        final TextView time;
        final TextView sender;
        final TextView text;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            time = new TextView(context);
            time.setGravity(Gravity.CENTER);
            sender = new TextView(context);
            text = new TextView(context);
            root.addView(time);
            root.addView(sender);
            root.addView(text);
        }

        void bind(MessageInfo m) {
            int gravity = m.isSelf() ? Gravity.END : Gravity.START;
            time.setText(DateFormat.format("MM-dd HH:mm", m.getTime()));
            time.setTextColor(timeColor);
            sender.setText(m.getFromUser());
            sender.setGravity(gravity);
            text.setText(m.getText());
            text.setGravity(gravity);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, chatContextFontSize);
            text.setTextColor(m.isSelf() ? rightColor : leftColor);
            sender.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserIconClick(v, getAdapterPosition(), m);
                }
            });
            text.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onMessageLongClick(v, getAdapterPosition(), m);
                }
                return true;
            });
        }
    }
}
