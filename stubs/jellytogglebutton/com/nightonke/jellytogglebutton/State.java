// Stand-in for JellyToggleButton (com.nightonke.jellytogglebutton): where the thumb is.
package com.nightonke.jellytogglebutton;

public enum State {
    LEFT,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    RIGHT
}
