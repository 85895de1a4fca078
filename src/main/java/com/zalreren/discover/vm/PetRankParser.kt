package com.zalreren.discover.vm

import com.zalreren.common.entity.PetRankBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parses a response into PetRankBean through the shared ResponseParser.
 */
class PetRankParser : ResponseParser<PetRankBean>()
