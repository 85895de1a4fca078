/*
 * Callbacks for a paged list: setup finished, a page released, and a page selected.
 */
package com.zalreren.common.view

import android.view.View

interface OnViewPagerListener {
    fun onInitComplete()
    fun onPageRelease(isNext: Boolean, position: Int, view: View?)
    fun onPageSelected(position: Int, bottom: Boolean, view: View?)
}
