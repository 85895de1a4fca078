/*
 * Callback that receives the clicked View and a source string for a span click.
 */
package com.brarelia.spannablex.interfaces;

import android.view.View;

public interface OnSpanClickListener {
    void onSpanClick(View view, String source);
}
