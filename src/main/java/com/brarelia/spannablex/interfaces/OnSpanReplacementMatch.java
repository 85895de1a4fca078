/*
 * Callback interface that receives a Kotlin regex MatchResult through its single onMatch method.
 */
package com.brarelia.spannablex.interfaces;

import kotlin.text.MatchResult;

public interface OnSpanReplacementMatch {
    void onMatch(MatchResult result);
}
