/*
 * Gives ResponseParser a list-of-UnionTypeBean result type for home type replies.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionTypeBean
import com.zalreren.pethelper.net.ResponseParser

class UnionHomeTypeListParser : ResponseParser<List<UnionTypeBean>>()
