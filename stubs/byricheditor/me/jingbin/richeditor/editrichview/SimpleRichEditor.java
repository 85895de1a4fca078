// Stand-in for ByRichEditor (me.jingbin.richeditor): the editor joined to its bottom bar; the bar's
// buttons go to the button-click listener.
package me.jingbin.richeditor.editrichview;

import android.content.Context;
import android.util.AttributeSet;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.base.RichEditor;

public class SimpleRichEditor extends RichEditor {

    public interface OnButtonClickListener {
        void hideKeyboard();

        void addLink();

        void addImage();
    }

    private OnButtonClickListener buttonClickListener;

    public SimpleRichEditor(Context context) {
        super(context);
    }

    public SimpleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLuBottomMenu(LuBottomMenu menu) {
        menu.setOnItemClickListener(item -> {
            if (buttonClickListener == null) return;
            switch (item) {
                case LuBottomMenu.ITEM_IMAGE:
                    buttonClickListener.addImage();
                    break;
                case LuBottomMenu.ITEM_LINK:
                    buttonClickListener.addLink();
                    break;
                default:
                    buttonClickListener.hideKeyboard();
                    break;
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }
}
