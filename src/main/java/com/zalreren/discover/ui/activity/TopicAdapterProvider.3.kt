/*
 * Singleton factory that builds a new ArticleTagAdapter on each call, never a shared one.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.ArticleTagAdapter

internal object TopicAdapterProvider : Function0<ArticleTagAdapter> {
    override fun invoke(): ArticleTagAdapter = ArticleTagAdapter()
}
