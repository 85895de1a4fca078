/*
 * Decodes a paged food list reply into a PageBean of FoodCategoryDetailBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class FoodPageListParser : ResponseParser<PageBean<FoodCategoryDetailBean>>()
