/*
 * Binds the shared response parser to a list of UnionGroupBean results.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGroupListParser : ResponseParser<List<UnionGroupBean>>()
