/*
 * Orders bill records by paymentId from highest to lowest, because it compares the second record's
 * id against the first's.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.common.entity.PetBillRecordBean

class PaymentIdComparator : Comparator<PetBillRecordBean> {
    override fun compare(first: PetBillRecordBean, second: PetBillRecordBean) = compareValues(second.paymentId, first.paymentId)
}
