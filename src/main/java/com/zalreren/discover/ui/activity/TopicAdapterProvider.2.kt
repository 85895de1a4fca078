/*
 * Singleton factory that returns a new ArticleTagAdapter on every call.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.ArticleTagAdapter

object TopicAdapterProvider : () -> ArticleTagAdapter {
    override fun invoke(): ArticleTagAdapter {
        return ArticleTagAdapter()
    }

}
