/*
 * Each invoke builds and returns a new ArticleTagAdapter instance.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.ArticleTagAdapter

object ArticleTagAdapterFactory : () -> ArticleTagAdapter {
    override fun invoke(): ArticleTagAdapter = ArticleTagAdapter()
}
