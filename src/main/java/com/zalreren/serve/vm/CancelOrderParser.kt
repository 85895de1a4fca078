/*
 * Types ResponseParser with Any for the cancel-order request in OrderViewModel.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class CancelOrderParser: ResponseParser<Any>()
