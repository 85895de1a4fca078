/*
 * Fixes ResponseParser to a list of CertCategoryBean, with nothing added.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CertCategoryBean
import com.zalreren.pethelper.net.ResponseParser

class CategoryListParser  :
    ResponseParser<List<CertCategoryBean>>()
