/*
 * Types ResponseParser as one ServeCommentBean for the order evaluation lookup.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.ServeCommentBean

class OrderCommentParser : ResponseParser<ServeCommentBean>()
