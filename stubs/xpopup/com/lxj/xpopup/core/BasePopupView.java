// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup shown in a full-screen transparent Dialog. The
// content view (the impl layout inflated into a size-limited container) is placed by the subclass; the rest of
// the screen is the (optional) shadow, and a touch there or a back press dismisses when the options allow.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.animator.PopupAnimator;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;

    /** Where the content sits in the screen, and whether it spans it. Set by the subclasses. */
    protected int contentGravity = Gravity.CENTER;
    protected boolean matchWidth;
    protected boolean matchHeight;

    private final FrameLayout contentContainer;
    private View implView;
    private Dialog dialog;
    private PopupAnimator animator;
    private boolean created;
    private boolean showing;
    private boolean lifecycleBound;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new SizeLimitedLayout(context);
        contentContainer.setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest content width and height in pixels; 0 is no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Exact content width and height in pixels; 0 leaves it to the layout. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The width a layout whose root is match_parent spans, in pixels; 0 leaves it to its content. */
    protected int getImplMatchWidth() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Runs once, after the impl layout is inflated. */
    protected void onCreate() {
    }

    /** Runs on every show, before the popup appears. */
    protected void initPopupContent() {
    }

    /** Runs after the popup is shown and laid out; places the content. */
    protected void doAfterShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
                contentContainer.addView(implView);
            }
            addView(contentContainer, new LayoutParams(matchWidth ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    matchHeight ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, contentGravity));
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        initPopupContent();
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        bindLifecycle();

        dialog = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (popupInfo.isDismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        showing = true;
        dialog.show();
        post(() -> {
            if (!showing) return;
            doAfterShow();
            animator = getPopupAnimator();
            if (animator != null) animator.animateShow();
            if (popupInfo.autoFocusEditText) focusEditText();
            onShow();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        showing = false;
        if (animator != null) animator.animateDismiss();
        hideSoftInput();
        // The dialog closes and onDismiss and the callback run at once, without waiting for
        // animateDismiss, unlike XPopup, which holds them until the dismiss animation's duration
        // has passed.
        if (dialog != null) dialog.dismiss();
        dialog = null;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            contentContainer.removeAllViews();
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    /** Closes the soft keyboard, then dismisses. */
    public void smartDismiss() {
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean inside = event.getX() >= contentContainer.getX()
                && event.getX() <= contentContainer.getX() + contentContainer.getWidth()
                && event.getY() >= contentContainer.getY()
                && event.getY() <= contentContainer.getY() + contentContainer.getHeight();
        if (inside) return super.onTouchEvent(event);
        // Any lift outside the content dismisses here, even at the end of a drag; XPopup dismisses
        // only when the finger moved less than the touch slop since it went down.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private void bindLifecycle() {
        if (lifecycleBound || !(getContext() instanceof LifecycleOwner)) return;
        lifecycleBound = true;
        ((LifecycleOwner) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) dismiss();
        });
    }

    private void focusEditText() {
        EditText editText = findEditText(contentContainer);
        if (editText == null) return;
        editText.requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /** Holds the impl view within the popup's exact or largest size. */
    private class SizeLimitedLayout extends FrameLayout {

        SizeLimitedLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = limit(widthMeasureSpec, getPopupWidth(), getMaxWidth());
            int match = implView != null && implView.getLayoutParams().width == LayoutParams.MATCH_PARENT ? getImplMatchWidth() : 0;
            if (match > 0 && MeasureSpec.getMode(width) == MeasureSpec.AT_MOST) {
                width = MeasureSpec.makeMeasureSpec(Math.min(match, MeasureSpec.getSize(width)), MeasureSpec.EXACTLY);
            }
            super.onMeasure(width, limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int exact, int max) {
            if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
