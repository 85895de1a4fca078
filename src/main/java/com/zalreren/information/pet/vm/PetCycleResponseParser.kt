/*
 * This parser type reads the pet-cycle response as a PetCycleInfoBean.
 */
package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.PetCycleInfoBean
import com.zalreren.pethelper.net.ResponseParser

class PetCycleResponseParser : ResponseParser<PetCycleInfoBean>()
