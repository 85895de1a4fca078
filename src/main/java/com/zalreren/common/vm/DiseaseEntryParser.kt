/*
 * Binds ResponseParser to a single DiseaseEntryBean as a named parser class.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.pethelper.net.ResponseParser

class DiseaseEntryParser : ResponseParser<DiseaseEntryBean>()
