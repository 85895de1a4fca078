// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): shows its showcases one after another and
// calls the complete listener after the last one.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnCompleteListener;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;
    private OnCompleteListener completeListener;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        current = queue.poll();
        if (current == null) {
            if (completeListener != null) completeListener.onComplete();
            return;
        }
        final DismissListener own = current.getDismissListener();
        current.setDismissListener(new DismissListener() {
            @Override
            public void onDismiss(String id) {
                if (own != null) own.onDismiss(id);
                show();
            }

            @Override
            public void onSkipped(String id) {
                if (own != null) own.onSkipped(id);
                show();
            }
        });
        current.show();
    }

    /** Drops the queued showcases; with hideCurrent the one on screen is removed too. */
    public void cancel(boolean hideCurrent) {
        queue.clear();
        if (hideCurrent && current != null) current.removeView();
        current = null;
    }

    public void cancel() {
        cancel(true);
    }

    public OnCompleteListener getCompleteListener() {
        return completeListener;
    }

    public void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }
}
