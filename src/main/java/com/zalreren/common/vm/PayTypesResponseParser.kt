/*
 * Binds ResponseParser to a PayTypeBean list for loadPayList.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.net.ResponseParser

class PayTypesResponseParser : ResponseParser<List<PayTypeBean>>() {}
