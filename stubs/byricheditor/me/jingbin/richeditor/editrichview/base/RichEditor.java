// Stand-in for ByRichEditor (me.jingbin.richeditor): an article editor with a title line and a rich
// body kept as HTML; edThishtml hands both to the out-handle listener.
package me.jingbin.richeditor.editrichview.base;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RichEditor extends LinearLayout {

    public interface OnOutHandleListener {
        void onClickHeaderImageListener();

        void onGetTitleContent(String title, String html);
    }

    private final EditText titleView;
    private final EditText bodyView;
    private OnOutHandleListener outHandleListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new EditText(context);
        titleView.setHint("请输入标题");
        titleView.setSingleLine(true);
        bodyView = new EditText(context);
        bodyView.setHint("请输入正文");
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bodyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnOutHandleListener(OnOutHandleListener listener) {
        outHandleListener = listener;
    }

    /** Shows the given title and HTML body. */
    public void setHtml(String title, String html) {
        titleView.setText(title == null ? "" : title);
        bodyView.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getHtml() {
        Editable body = bodyView.getText();
        return body.length() == 0 ? "" : Html.toHtml(body, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
    }

    /** Hands the current title and HTML body to the out-handle listener. */
    public void edThishtml() {
        if (outHandleListener != null) outHandleListener.onGetTitleContent(getTitle(), getHtml());
    }

    /** Appends an image (by url) to the body. */
    public void edAddimgsrc(String src) {
        Spanned image = Html.fromHtml("<img src=\"" + Html.escapeHtml(src) + "\">", Html.FROM_HTML_MODE_LEGACY);
        bodyView.getText().append(image);
    }

    /** Appends a link showing text and pointing at url. */
    public void insertLink(String text, String url) {
        SpannableStringBuilder link = new SpannableStringBuilder(text == null || text.isEmpty() ? url : text);
        link.setSpan(new URLSpan(url), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bodyView.getText().append(link);
    }
}
