/*
 * Binds the shared response parser to a list of breed beans.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PetBreedBean
import com.zalreren.pethelper.net.ResponseParser

class FavoriteBreedListParser : ResponseParser<List<PetBreedBean>>()
