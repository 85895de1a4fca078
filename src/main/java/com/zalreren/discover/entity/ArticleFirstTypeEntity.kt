/*
 * Holds three mutable strings: a name, a resource id and a tag category id.
 */
package com.zalreren.discover.entity

data class ArticleFirstTypeEntity(
    var name: String,
    var resId: String,
    var tagCategoryId: String
)
