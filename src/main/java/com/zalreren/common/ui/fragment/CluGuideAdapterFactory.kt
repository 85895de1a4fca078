package com.zalreren.common.ui.fragment

import com.zalreren.common.ui.adapter.CluGuideAdapter

/** Creates the adapter for the cultivation guide list. */
internal object CluGuideAdapterFactory : () -> CluGuideAdapter { override fun invoke(): CluGuideAdapter = CluGuideAdapter() }
