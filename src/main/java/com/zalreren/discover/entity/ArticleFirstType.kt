/*
 * Value holder for a mutable name and two string identifiers.
 */
package com.zalreren.discover.entity

data class ArticleFirstType(

    var name: String,

    var resId: String,

    var tagCategoryId: String

)
