/*
 * Types the shared ResponseParser to PromiseAdoptEnterBean for adopt-order submissions.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.PromiseAdoptEnterBean

class PromiseAdoptResponseParser : ResponseParser<PromiseAdoptEnterBean>() {
}
