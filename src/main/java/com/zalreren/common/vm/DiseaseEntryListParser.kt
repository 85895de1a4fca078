/*
 * Binds ResponseParser to a list of DiseaseEntryBean, the same type argument as
 * DiseaseEntryListResultParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.pethelper.net.ResponseParser

class DiseaseEntryListParser : ResponseParser<List<DiseaseEntryBean>>()
