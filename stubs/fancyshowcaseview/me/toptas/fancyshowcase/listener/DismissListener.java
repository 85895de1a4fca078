// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): called when a showcase goes away.
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
