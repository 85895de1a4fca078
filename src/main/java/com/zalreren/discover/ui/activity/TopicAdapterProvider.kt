/*
 * Acts as a shared factory function that creates a new ArticleTagAdapter each time it is invoked.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.ArticleTagAdapter

object TopicAdapterProvider: () -> ArticleTagAdapter {

    override fun invoke(): ArticleTagAdapter = ArticleTagAdapter()
}
