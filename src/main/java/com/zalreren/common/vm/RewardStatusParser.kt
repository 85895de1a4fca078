/*
 * Binds ResponseParser to Any for updateRewardStatus, which only needs to know whether the call
 * succeeded.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class RewardStatusParser: ResponseParser<Any>()
