/*
 * Binds ResponseParser to a list of DiseaseListEntryBean as a named parser class.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseListEntryBean
import com.zalreren.pethelper.net.ResponseParser

class DiseaseListEntryListParser : ResponseParser<List<DiseaseListEntryBean>>()
