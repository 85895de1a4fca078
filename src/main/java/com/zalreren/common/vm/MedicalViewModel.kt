/*
 * Runs the add, delete, query and update calls for medical records and reports each outcome
 * through its own pair of LiveData. Each call method starts a coroutine through the inherited
 * launch, posts JSON to a v2/electronic_medical_record endpoint, and decodes the reply with that
 * operation's parser class. On success it sets the returned page or a true flag. On failure it
 * sets the operation's error field to the exception's errorMsg. Screens read results through the
 * getter methods, not the private fields.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.MedicalRecordBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class MedicalViewModel : CommonViewModel() {

    /**
     * Holds the most recent page returned by getMedicalRecord; a failed query leaves it unchanged.
     */
    private val medicalRecords = MutableLiveData<PageBean<MedicalRecordBean>>()

    private val medicalRecordError = MutableLiveData<String>()

    /**
     * Only ever set to true; LiveData still notifies observers each time the same value is set
     * again.
     */
    private val addSuccess = MutableLiveData<Boolean>()
    private val addError = MutableLiveData<String>()

    private val updateSuccess = MutableLiveData<Boolean>()
    private val updateError = MutableLiveData<String>()

    private val deleteSuccess = MutableLiveData<Boolean>()
    private val deleteError = MutableLiveData<String>()

    /**
     * The caller's map goes into the JSON body as is, with no key checks here.
     */
    fun addMedicalRecord(paramsMap: Map<String, String>) {
        launch(block = {
            val result =
                RxHttp.postJson("v2/electronic_medical_record/add").addAll(paramsMap)
                    .toAwait<Any>(AddMedicalRecordParser())
                    .awaitResult {
                        addSuccess.value = true
                    }
            result.onFailure {
                addError.value = it.errorMsg
            }
        })
    }

    /**
     * Unlike the other calls, the body here is built from a single electronicMedicalRecordId
     * field.
     */
    fun deleteMedicalRecord(recordId: String) {
        launch(block = {
            RxHttp.postJson("v2/electronic_medical_record/remove")
                .add("electronicMedicalRecordId", recordId)
                .toAwait<Any>(DeleteMedicalRecordParser())
                .awaitResult {
                    deleteSuccess.value = true
                }.onFailure {
                    deleteError.value = it.errorMsg
                }
        })
    }

    /**
     * 查询就诊记录
     */
    fun getMedicalRecord(paramsMap: Map<String, String>) {
        launch(block = {
            val result =
                RxHttp.postJson("v2/electronic_medical_record/pet_id").addAll(paramsMap)
                    .toAwait<PageBean<MedicalRecordBean>>(GetMedicalRecordParser())
                    // retry up to twice, one second apart, only when the request timed out
                    .retry(2, 1000) { isTimeoutError(it) }
                    .awaitResult {
                        medicalRecords.value = it
                    }
            result.onFailure {
                // With two retries, a third timeout or any non-timeout error on the first attempt
                // ends up here.
                medicalRecordError.value = it.errorMsg
            }
        })
    }

    /**
     * These getters return the mutable objects themselves, so callers can also set values.
     */
    fun getMedicalRecords(): MutableLiveData<PageBean<MedicalRecordBean>> = medicalRecords
    fun getMedicalRecordError(): MutableLiveData<String> = medicalRecordError
    fun getAddError(): MutableLiveData<String> = addError
    fun getAddSuccess(): MutableLiveData<Boolean> = addSuccess
    fun getDeleteError(): MutableLiveData<String> = deleteError
    fun getDeleteSuccess(): MutableLiveData<Boolean> = deleteSuccess
    fun getUpdateError(): MutableLiveData<String> = updateError
    fun getUpdateSuccess(): MutableLiveData<Boolean> = updateSuccess

    fun updateMedicalRecord(paramsMap: Map<String, String>) {
        launch(block = {
            RxHttp.postJson("v2/electronic_medical_record/update").addAll(paramsMap)
                .toAwait<Any>(UpdateMedicalRecordParser())
                .awaitResult {
                    updateSuccess.value = true
                }.onFailure {
                    updateError.value = it.errorMsg
                }
        })
    }

}
