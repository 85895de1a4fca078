/*
 * Types the shared ResponseParser to PromisePairEnterBean for pair-order submissions.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.PromisePairEnterBean

class PromisePairResponseParser : ResponseParser<PromisePairEnterBean>() {
}
