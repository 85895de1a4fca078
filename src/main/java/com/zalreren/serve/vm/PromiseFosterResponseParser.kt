/*
 * Types the shared ResponseParser to PromiseEnterBean for foster-order submissions.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.PromiseEnterBean

class PromiseFosterResponseParser : ResponseParser<PromiseEnterBean>() {
}
