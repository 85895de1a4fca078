/*
 * Typed ResponseParser that UnionCategoryLoader uses to decode the response into a
 * UnionCategoryBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionCategoryBean
import com.zalreren.pethelper.net.ResponseParser

class UnionCategoryParser: ResponseParser<UnionCategoryBean>()
