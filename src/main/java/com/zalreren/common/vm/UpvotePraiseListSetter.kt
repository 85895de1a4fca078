/*
 * Function object that stores a received praise list in the model's praiseList, for use wherever a
 * list callback is expected.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ArticlePraiseBean

internal class UpvotePraiseListSetter(private val model: ArticleDetailModel) : (List<ArticlePraiseBean>) -> Unit {
    override fun invoke(list: List<ArticlePraiseBean>) {
        model.praiseList.value = list
    }
}
