/*
 * Takes a parsed CertCategoryBean list and publishes it through certCategories on the
 * CommonViewModel it holds.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CertCategoryBean

//data result
class CategoryListResultHandler(private val model: CommonViewModel) :
    ((List<CertCategoryBean>) -> Unit) {
    override fun invoke(it: List<CertCategoryBean>) {
        model.certCategories.value = it
    }

}
