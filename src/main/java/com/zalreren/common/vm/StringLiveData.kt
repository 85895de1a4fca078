package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData of a message text. */
class StringLiveData : MutableLiveData<String>()
