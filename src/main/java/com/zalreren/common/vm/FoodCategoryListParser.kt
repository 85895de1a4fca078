/*
 * Decodes the per-category food list reply into FoodCategoryDetailBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.pethelper.net.ResponseParser

class FoodCategoryListParser : ResponseParser<List<FoodCategoryDetailBean>>()
