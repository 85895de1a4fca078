/*
 * Models a paged list of kind records, where each record can hold a breed and a selection flag
 * that can change.
 */
package com.zalreren.common.entity

data class KindBean(
    val current: String,
    val pages: String,
    val records: List<Record>,
    val size: String,
    val total: String
) {
    /**
     * Only breedBean and isSelected are var, so they can be changed after the record is built.
     */
    data class Record(
        val createTime: String,
        val kindAvatar: String,
        val kindId: String,
        val kindName: String,
        val updateTime: String,
        var breedBean: BreedBean?,
        /**
         * 是否选中
         */
        var isSelected: Boolean = false
    )
}
