/*
 * Binds ResponseParser to a pet page for loadPetList's request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.net.ResponseParser

class PetListResponseParser : ResponseParser<PageBean<PetBean>>()
