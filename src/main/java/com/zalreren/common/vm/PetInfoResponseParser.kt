/*
 * Binds ResponseParser to PetBean for loadPetInfo and adds no logic itself.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.net.ResponseParser

class PetInfoResponseParser : ResponseParser<PetBean>() {}
