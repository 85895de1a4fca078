/*
 * Exposes four stock-record network calls to the UI through LiveData pairs. Each operation posts
 * JSON to its own endpoint and decodes the response with its matching parser. It then writes
 * either the result or the failure's errorMsg into that operation's own success/error holders.
 * Observers subscribe through the getters, and nothing here clears a value, so a late observer
 * still receives the last one posted. The operations share no state beyond these holders and can
 * run independently inside launch.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.StockRecordBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * 庫存相關ViewModel
 */
class StockViewModel : CommonViewModel() {
    //獲取庫存記錄
    private val recordPage = MutableLiveData<PageBean<StockRecordBean>>()
    /**
     * Receives errorMsg when the page request finally fails; recordPage keeps whatever value it
     * held before.
     */
    private val recordError = MutableLiveData<String>()

    //添加庫存記錄
    private val addResult = MutableLiveData<String>()
    private val addError = MutableLiveData<String>()

    //更新庫存記錄
    private val updateSuccess = MutableLiveData<Boolean>()
    private val updateError = MutableLiveData<String>()

    /**
     * Deletion only ever posts true on success; the parsed body of the removal call is discarded.
     */
    private val deleteSuccess = MutableLiveData<Boolean>()
    private val deleteError = MutableLiveData<String>()


    fun getRecordPage(): MutableLiveData<PageBean<StockRecordBean>> = recordPage

    fun getRecordError(): MutableLiveData<String> = recordError

    fun getAddResult(): MutableLiveData<String> = addResult

    fun getAddError(): MutableLiveData<String> = addError

    fun getUpdateSuccess(): MutableLiveData<Boolean> = updateSuccess

    fun getUpdateError(): MutableLiveData<String> = updateError

    fun getDeleteSuccess(): MutableLiveData<Boolean> = deleteSuccess

    fun getDeleteError(): MutableLiveData<String> = deleteError

    /**
     * 獲取庫存分頁記錄
     */
    fun getStockRecord(paramsMap: Map<String, String>) {
        launch {
            // The map goes into the JSON body as-is; this method adds no keys of its own and
            // checks none.
            RxHttp.postJson("v2/stock/page/record")
                .addAll(paramsMap)
                .toParser(GetStockRecordResponseParser())
                //超時時重試兩次，間隔1秒
                .retry(2,1000) {
                    // Only failures for which isTimeoutError returns true are retried, so there
                    // are at most three attempts; any other error goes straight to onFailure.
                    isTimeoutError(it)
                }
                .awaitResult {
                    // setValue must be called on the main thread, so the launch block has to
                    // resume there.
                    getRecordPage().setValue(it)
                }.onFailure {
                    getRecordError().setValue(it.errorMsg)
                }
        }
    }

    /**
     * 添加庫存記錄
     */
    fun addStockRecord(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/stock/add")
                .addAll(paramsMap)
                .toParser(AddStockRecordResponseParser())
                .awaitResult {
                    // The String decoded by AddStockRecordResponseParser is forwarded unchanged;
                    // unlike the page request, add, update and delete are not retried.
                    getAddResult().setValue(it)
                }
                //如果失敗
                .onFailure {
                    getAddError().setValue(it.errorMsg)
                }
        }
    }

    /**
     * 更新庫存記錄
     */
    fun updateStockRecord(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/stock/update")
                .addAll(paramsMap)
                .toParser(UpdateStockRecordResponseParser())
                .awaitResult {
                    // The decoded body is ignored, so observers only learn that the update
                    // succeeded.
                    getUpdateSuccess().setValue(true)
                }
                //如果失敗
                .onFailure {
                    getUpdateError().setValue(it.errorMsg)
                }
        }
    }

    /**
     * 刪除庫存記錄
     */
    fun deleteStockRecord(recordId: String) {
        launch {
            RxHttp.postJson("v2/stock/remove")
                .add("stockId", recordId)
                .toParser(DeleteStockRecordResponseParser())
                .awaitResult {
                    getDeleteSuccess().setValue(true)
                }
                //如果失敗
                .onFailure {
                    getDeleteError().setValue(it.errorMsg)
                }
        }
    }
}
