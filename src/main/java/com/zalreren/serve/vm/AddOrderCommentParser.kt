/*
 * Types ResponseParser with Any for the add-comment request in OrderViewModel.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class AddOrderCommentParser : ResponseParser<Any>()
