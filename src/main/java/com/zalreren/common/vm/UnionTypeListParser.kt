/*
 * Binds the shared response parser to a list of UnionTypeBean results.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionTypeBean
import com.zalreren.pethelper.net.ResponseParser

class UnionTypeListParser : ResponseParser<List<UnionTypeBean>>()
