// Stand-in for TUIKit's PopMenuAction (not served): one entry of a pop-up menu.
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {

    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener listener) {
        this.actionClickListener = listener;
    }
}
