package com.zalreren.common.ui.fragment

import android.view.View

import me.toptas.fancyshowcase.listener.OnViewInflateListener

// Inflate listener that does nothing with the inflated view.
class NoOpViewInflateListener : OnViewInflateListener {
    /**
     * Left empty on purpose, for callers that need a listener but ignore inflation.
     */
    override fun onViewInflated(view: View) {}
}
