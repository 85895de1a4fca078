/*
 * A ResponseParser typed to Any that adds nothing to its parent.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.net.ResponseParser

class PraisePostResponseParser : ResponseParser<Any>()
