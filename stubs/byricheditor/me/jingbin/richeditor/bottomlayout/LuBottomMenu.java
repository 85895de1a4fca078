// Stand-in for ByRichEditor (me.jingbin.richeditor): the editor's bottom bar with its image, link and
// hide-keyboard buttons.
package me.jingbin.richeditor.bottomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LuBottomMenu extends LinearLayout {
    public static final int ITEM_IMAGE = 0;
    public static final int ITEM_LINK = 1;
    public static final int ITEM_KEYBOARD = 2;

    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    private OnItemClickListener itemClickListener;

    public LuBottomMenu(Context context) {
        this(context, null);
    }

    public LuBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] titles = {"图片", "链接", "收起"};
        for (int i = 0; i < titles.length; i++) {
            final int item = i;
            TextView button = new TextView(context);
            button.setText(titles[i]);
            button.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(item);
            });
            addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
