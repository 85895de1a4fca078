/*
 * Binds ResponseParser to a PageBean of DiseaseEntryBean, for paged disease-entry responses.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class DiseaseEntryPageParser : ResponseParser<PageBean<DiseaseEntryBean>>()
