package com.zalreren.common.ui.fragment

import com.zalreren.common.ui.adapter.CulPetAdapter

/** Creates the adapter for the cultivated pets list. */
internal object CulPetAdapterFactory : () -> CulPetAdapter { override fun invoke(): CulPetAdapter = CulPetAdapter() }
