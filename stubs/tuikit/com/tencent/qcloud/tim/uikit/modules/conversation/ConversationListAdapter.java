// Stand-in for TUIKit's ConversationListAdapter (not served): one row per chat (title, unread
// count); a tap or long press goes to the ConversationListLayout's listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.Collections;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {

    private List<ConversationInfo> data = Collections.emptyList();
    private ConversationListLayout layout;
    private final Runnable refresh = this::notifyDataSetChanged;

    public void setDataProvider(ConversationProvider provider) {
        data = provider.getDataSource();
        ConversationManagerKit.getInstance().addChangeListener(refresh);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof ConversationListLayout) {
            layout = (ConversationListLayout) recyclerView;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationInfo info = data.get(position);
        String title = info.getTitle() != null && !info.getTitle().isEmpty() ? info.getTitle() : info.getId();
        holder.text.setText(info.getUnRead() > 0 ? title + " (" + info.getUnRead() + ")" : title);
        holder.text.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (layout != null && layout.onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                layout.onItemClickListener.onItemClick(v, pos, data.get(pos));
            }
        });
        holder.text.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (layout != null && layout.onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                layout.onItemLongClickListener.onItemLongClick(v, pos, data.get(pos));
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
