/*
 * Each call of this function object builds a new, separate ArticleTagAdapter.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.ArticleTagAdapter

// 标签
internal object  ArtDetailTopicAdapterFactory : () -> ArticleTagAdapter {
    override fun invoke() = ArticleTagAdapter()
}
