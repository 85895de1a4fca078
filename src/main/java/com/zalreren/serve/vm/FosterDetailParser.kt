/*
 * Response parser typed to FosterDetailBean, used by FosterViewModel.getFosterDetail.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.pethelper.net.ResponseParser

class FosterDetailParser : ResponseParser<FosterDetailBean>()
