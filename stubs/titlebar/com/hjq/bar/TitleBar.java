// Stand-in for TitleBar (com.hjq.bar.TitleBar): a bar with a left view, a centred title, a right view and a
// bottom line. Layout attributes read by name: title, leftTitle, rightTitle, leftIcon, rightIcon.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.CommonBarStyle;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonBarStyle style = new CommonBarStyle();
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density + 0.5f));
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }

        mTitleView = style.createTitleView(context);
        mTitleView.setTextColor(style.getTitleTitleColor(context));
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mLeftView = style.createLeftView(context);
        mLeftView.setTextColor(style.getLeftTitleColor(context));
        mLeftView.setBackground(style.getLeftTitleBackground(context));
        setDrawable(mLeftView, style.getBackButtonDrawable(context));
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mRightView = style.createRightView(context);
        mRightView.setTextColor(style.getRightTitleColor(context));
        mRightView.setBackground(style.getRightTitleBackground(context));
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mLineView = style.createLineView(context);
        mLineView.setBackground(style.getLineDrawable(context));
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) (0.5f * density)), Gravity.BOTTOM));

        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    /**
     * Matches attributes by their local name in any namespace, unlike TitleBar, which reads only
     * its own styleable attributes; a resource reference is resolved, and otherwise the raw string
     * is used.
     */
    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int resId = attrs.getAttributeResourceValue(i, 0);
            switch (name) {
                case "title":
                    mTitleView.setText(resId != 0 ? getResources().getText(resId) : attrs.getAttributeValue(i));
                    break;
                case "leftTitle":
                    mLeftView.setText(resId != 0 ? getResources().getText(resId) : attrs.getAttributeValue(i));
                    break;
                case "rightTitle":
                    mRightView.setText(resId != 0 ? getResources().getText(resId) : attrs.getAttributeValue(i));
                    break;
                case "leftIcon":
                    if (resId != 0) setDrawable(mLeftView, getContext().getDrawable(resId));
                    break;
                case "rightIcon":
                    if (resId != 0) setRightIcon(resId);
                    break;
                // This stub ignores every other attribute, while TitleBar also reads ones such as
                // titleColor and lineVisible.
                default:
                    break;
            }
        }
    }

    private static void setDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mLeftView.setOnClickListener(v -> listener.onLeftClick(this));
        mTitleView.setOnClickListener(v -> listener.onTitleClick(this));
        mRightView.setOnClickListener(v -> listener.onRightClick(this));
        return this;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public void setRightTitleColor(int color) {
        mRightView.setTextColor(color);
    }

    public int getRightTitleColor() {
        return mRightView.getCurrentTextColor();
    }

    public void setRightIcon(int id) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getDrawable(id), null);
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public View getLineView() {
        return mLineView;
    }
}
