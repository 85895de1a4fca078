/*
 * Decodes the food category list reply into FoodCategoryBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FoodCategoryBean
import com.zalreren.pethelper.net.ResponseParser

class FoodCategoryParser : ResponseParser<List<FoodCategoryBean>>()
