/*
 * Declares a parser typed to DraftCountBean, reusing ResponseParser unchanged.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.DraftCountBean
import com.zalreren.pethelper.net.ResponseParser

class DraftCountParser : ResponseParser<DraftCountBean>()
