/*
 * Factory that returns a new ArticleTagAdapter on every invocation, never a shared instance.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.ArticleTagAdapter

internal object NoteDetailTopicAdapterFactory : () -> ArticleTagAdapter {
    override fun invoke(): ArticleTagAdapter {
        return ArticleTagAdapter()
    }
}
