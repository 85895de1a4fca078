// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): shape of the highlighted area.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
