/*
 * Names a ResponseParser specialised to Any, so a praise response parses without a concrete result
 * type.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.net.ResponseParser

class PraiseResponseParser : ResponseParser<Any>()
