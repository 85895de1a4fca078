/*
 * ResponseParser subclass that fixes the parsed result to a list of PetRankBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PetRankBean
import com.zalreren.pethelper.net.ResponseParser

class PetRankListParser : ResponseParser<List<PetRankBean>>()
