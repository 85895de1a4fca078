// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): called when a queue has shown every view.
package me.toptas.fancyshowcase.listener;

public interface OnCompleteListener {
    void onComplete();
}
