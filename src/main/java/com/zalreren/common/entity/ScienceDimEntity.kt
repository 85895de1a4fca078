/*
 * Pairs a science intro with a paged list of guide items, both default-constructed.
 */
package com.zalreren.common.entity

data class ScienceDimEntity(
    var scienceIntroBean: ScienceIntroBean = ScienceIntroBean(),//科普介绍
    var scienceGuideBean: PageBean<CluGuideBean> = PageBean()//科普内容
)
