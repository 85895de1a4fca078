package com.zalreren.common.ui.fragment

import com.zalreren.common.ui.adapter.PetToolsAdapter

/** Creates the adapter for the pet tools menu. */
internal object PetToolsAdapterFactory : () -> PetToolsAdapter { override fun invoke(): PetToolsAdapter = PetToolsAdapter() }
