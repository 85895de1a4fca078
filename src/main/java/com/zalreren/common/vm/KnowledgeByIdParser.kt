/*
 * Binds ResponseParser to a single CluGuideBean, adding no behavior.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean
import com.zalreren.pethelper.net.ResponseParser

class KnowledgeByIdParser : ResponseParser<CluGuideBean>()
