// Stand-in for TagTextView (com.view.text): vertical alignment of a tag against the text line.
package com.view.text.config;

public enum Align {
    TOP,
    CENTER,
    BOTTOM,
    BASELINE
}
