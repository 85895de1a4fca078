/*
 * Success callback that sets keywordList to the received keywords, replacing any earlier list.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.KeywordBean

internal class KeywordSuccess(private val model: CommonViewModel) : (List<KeywordBean>) -> Unit {
    override fun invoke(keywords: List<KeywordBean>) {
        model.keywordList.value = keywords
    }
}
