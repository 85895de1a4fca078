// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): the picker's shell. It puts
// the picker at the bottom of the activity (or of the decor view it was given), or in a dialog,
// with a cancel / title / confirm bar above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    private TextView titleView;
    private Dialog dialog;
    private boolean showing;
    private boolean keyBackCancelable = true;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.isDialog ? Color.TRANSPARENT : options.outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, lp);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && isShowing() && keyBackCancelable) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /** Adds the cancel / title / confirm bar; a tap on confirm runs onSubmit. */
    protected void addTitleBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText(mPickerOptions.cancelText);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(mPickerOptions.titleText);
        titleView.setTextSize(mPickerOptions.titleSize);
        titleView.setTextColor(mPickerOptions.titleColor);
        TextView submit = new TextView(context);
        submit.setText(mPickerOptions.submitText);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        contentContainer.addView(bar, 0);
    }

    protected void styleWheel(WheelView wheel) {
        wheel.setTextSize(mPickerOptions.contentTextSize);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
    }

    protected abstract void onSubmit(View clickView);

    public void setTitleText(String text) {
        mPickerOptions.titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    public void show() {
        if (showing) return;
        showing = true;
        if (mPickerOptions.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setOnDismissListener(d -> onDismissed());
            dialog.show();
            return;
        }
        ViewGroup parent = mPickerOptions.decorView;
        if (parent == null) {
            Activity activity = findActivity(context);
            if (activity == null) {
                showing = false;
                return;
            }
            parent = activity.findViewById(android.R.id.content);
        }
        if (rootView.getParent() == null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView.requestFocus();
    }

    /**
     * withAnim is ignored here, so the picker always appears at once, whereas the library plays
     * its slide-in animation when it is true.
     */
    public void show(boolean withAnim) {
        show();
    }

    /**
     * clickView is dropped here, so the selection listeners receive the confirm button instead.
     * The library keeps this view and hands it back to onOptionsSelect or onTimeSelect when the
     * user confirms.
     */
    public void show(View clickView) {
        show();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The view is removed at once here, with no slide-out animation. The library plays its exit
     * animation before it removes the view and reports the dismissal.
     */
    public void dismiss() {
        if (!showing) return;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
        onDismissed();
    }

    private void onDismissed() {
        showing = false;
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
