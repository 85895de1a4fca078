/*
 * Runs the pet bill features by sending JSON POST requests to the bill_record endpoints, each
 * inside launch. Every successful result or failure message is written to a LiveData for
 * observers. Statistics and sum share billList and billSumError, so their results overwrite one
 * another. Add and delete report success only as true, with failures going to their own error
 * fields.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * describe : 宠物账户
 */
class PetAccountViewModel : CommonViewModel() {

    /**
     * 账单统计与汇总数据
     */
    val billList: MutableLiveData<List<PetBillRecordBean>> = MutableLiveData()

    /**
     * 分别获取每一项支出
     */
    val billRecordPage = MutableLiveData<PageBean<PetBillRecordBean>>()

    /**
     * 添加支出记录
     */
    val addBillResult = MutableLiveData<Boolean>()

    /**
     * 删除记录
     */
    val delBillResult = MutableLiveData<Boolean>()

    //错误
    val delBillError = MutableLiveData<String>()
    val addBillError = MutableLiveData<String>()
    /**
     * getBillStatistics and getBillSum both write here when they fail.
     */
    val billSumError = MutableLiveData<String>()
    val billRecordError = MutableLiveData<String>()


    /**
     * 获取分类统计
     */
    fun getBillStatistics(date: String, petId: String, typeId: Int) {
        launch {
            // The type id is sent as a string, so 3 becomes "3".
            RxHttp.postJson("v2/bill_record/pet/bill/statistics")
                .addAll(
                    mapOf(
                        "billRecordAccountingDate" to date,
                        "billRecordPetId" to petId,
                        "billRecordType" to typeId.toString()
                    )
                )
                .toAwait<List<PetBillRecordBean>>(GetBillStatisticsParser())
                .awaitResult {
                    // getBillSum writes to the same LiveData, so whichever request finishes last
                    // sets the value seen.
                    billList.value = it
                }.onFailure {
                    // A statistics failure goes to billSumError, because there is no separate
                    // statistics error field.
                    billSumError.value = it.errorMsg
                }
        }
    }

    /**
     * 分别获取每一项支出
     */
    fun getBillRecord(page: Int, date: String, petId: String, typeId: Int) {
        launch {
            // The page number goes to getListMap together with the three filter pairs, and the
            // spread operator passes the array as its vararg.
            RxHttp.postJson("v2/bill_record/pet/bill/detailed")
                .addAll(
                    getListMap(
                        page,
                        pairs = *arrayOf(
                            "billRecordAccountingDate" to date,
                            "billRecordPetId" to petId,
                            "billRecordType" to typeId.toString()
                        )
                    )
                )
                .toAwait<PageBean<PetBillRecordBean>>(GetBillRecordParser())
                .awaitResult {
                    // Each response replaces the whole value, so an observer that pages must
                    // gather earlier pages itself.
                    billRecordPage.value = it

                }.onFailure {
                    billRecordError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取账单汇总
     */
    fun getBillSum(date: String, petId: String) {
        launch {
            // Only date and pet id are sent, with no type filter, unlike the statistics and detail
            // requests.
            RxHttp.postJson("v2/bill_record/pet/bill/sum")
                .addAll(
                    mapOf(
                        "billRecordAccountingDate" to date,
                        "billRecordPetId" to petId
                    )
                )
                .toAwait<List<PetBillRecordBean>>(GetBillSumParser())
                .awaitResult {
                    // This shares billList with getBillStatistics.
                    billList.value = it

                }.onFailure {
                    billSumError.value = it.errorMsg
                }
        }
    }


    /**
     * 添加记录
     */
    fun addBillRecord(paramsMap: Map<String, String>) {
        launch {
            // The map is sent unchanged, so callers must supply the server's key names.
            RxHttp.postJson("v2/bill_record/add")
                .addAll(paramsMap)
                .toAwait<Any>(AddBillRecordParser())
                .awaitResult {
                    // Success is only ever set to true, and failures are reported through
                    // addBillError instead.
                    addBillResult.value = true
                }.onFailure {
                    addBillError.value = it.errorMsg
                }
        }
    }

    /**
     * 删除记录
     */
    fun delBillRecord(billRecordId: String) {
        launch {
            RxHttp.postJson("v2/bill_record/remove")
                .addAll(mapOf("billRecordId" to billRecordId))
                .toAwait<Any>(DelBillRecordParser())
                .awaitResult {
                    // This is never set to false, and failures go to delBillError.
                    delBillResult.value = true
                }.onFailure {
                    delBillError.value = it.errorMsg
                }
        }
    }


}
