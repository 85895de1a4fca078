/*
 * Binds ResponseParser to a list of DiseaseKindBean; getDiseaseKindType parses with it.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseKindBean
import com.zalreren.pethelper.net.ResponseParser

class DiseaseKindListParser : ResponseParser<List<DiseaseKindBean>>()
