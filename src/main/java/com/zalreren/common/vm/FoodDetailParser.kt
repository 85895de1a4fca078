/*
 * Decodes the reply for a single food into one FoodCategoryDetailBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.pethelper.net.ResponseParser

class FoodDetailParser : ResponseParser<FoodCategoryDetailBean>()
