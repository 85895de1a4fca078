/*
 * Response parser typed to Any for updateFosterSettle, which discards the successful reply body.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateFosterSettleParser : ResponseParser<Any>()
