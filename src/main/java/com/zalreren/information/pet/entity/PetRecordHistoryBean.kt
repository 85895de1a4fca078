/*
 * Holds one page of pet reminder history: paging counts, sort orders and the records. Each record
 * reports a list item type, so a multi-type adapter can choose its layout.
 */
package com.zalreren.information.pet.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PetRecordHistoryBean(val current: Int, val hitCount: Boolean, val orders: List<Order>, val pages: Int, val records: List<Record>, val searchCount: Boolean, val size: Int, val total: Int) {
    data class Order(val asc: Boolean, val column: String)
    data class Record(
                      //remindType用来标记normalType或examType类型
                      var remindType: Int = 0,
                      val createTime: String, val remindPlanId: String, val remindPlanInAdvance: String, val remindPlanIsDeleted: String, val remindPlanMedicine: String,
                      val remindPlanPeriod: String, val remindPlanPetId: String, val remindPlanPhoto: String, val remindPlanStatus: Int, val remindPlanTime: String,
                      val remindPlanTypeId: String, val difference: Int, val updateTime: String) : MultiItemEntity {
        companion object{
            //examType是自定义的type
            const val normalType = 0
            const val examType = 1
        }
        /**
         * Read from remindType on each access, so setting remindType later changes the layout
         * chosen; the default 0 gives normalType.
         */
        override val itemType: Int
            get() = remindType
    }

}
