/*
 * PetViewModel sends JSON POST requests through RxHttp for a pet's posts, reminders, plans,
 * profile text, lost-pet scan records and "rua" likes, and for adding, updating and deleting pets.
 * Each public method starts a coroutine with launch, parses the response with a ResponseParser
 * subclass, and publishes either the result or an error message to one of the MutableLiveData
 * fields. Read requests retry up to twice, 1000 ms apart, but only when isTimeoutError accepts the
 * failure; add, update, delete and rua requests do not retry. addPet and updatePetInfo share the
 * same pet and petError targets, so observers cannot tell which call produced a value.
 */
package com.zalreren.information.pet.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.information.pet.entity.PetLossBean
import com.zalreren.information.pet.entity.PetPlanEntity
import com.zalreren.information.pet.entity.PetPostRemindBean
import com.zalreren.information.pet.entity.PlanCustomBean
import com.zalreren.information.pet.entity.RemindTypeBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.toJson
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class PetViewModel : CommonViewModel() {

    val postPages = MutableLiveData<PageBean<PostDetailBean>>()
    val remindList = MutableLiveData<List<PetPostRemindBean>>()
    val petMsgRemindError = MutableLiveData<String>()
    val pet = MutableLiveData<PetBean>()
    val deleteSuccess = MutableLiveData<Boolean>()
    val deleteError = MutableLiveData<String>()
    val petLossPage = MutableLiveData<PageBean<PetLossBean>>()
    val petLossError = MutableLiveData<String>()
    val petPlan = MutableLiveData<PetPlanEntity>()

    /**
     * This field has no separate error field. On failure it receives an empty string, so observers
     * always get exactly one emission per call.
     */
    val sweetProfile = MutableLiveData<String>()

    /**
     * This field holds the count returned by addRua after it is converted with changeLong.
     * Failures go to ruaError instead.
     */
    val ruaCount = MutableLiveData<Long>()
    val ruaError = MutableLiveData<String>()

    /**
     * The request is retried on timeouts first, and only then wrapped in the fallback, so the
     * empty list appears only after the final attempt fails. The returned Deferred is started in
     * the caller's scope.
     */
    private suspend fun fetchRemindTypeList(scope: CoroutineScope, petId: String): Deferred<List<RemindTypeBean>> {
        val param = RxHttp.postJson("v1/remind_type/list_pet_id").add("petId", petId)
        val deferred = param.toParser(RemindTypeListParser())
        val await = deferred.retry(2, 1000L) {
            isTimeoutError(it)
        }
        // Falls back to an empty list on any error
        val sftAwait = object: Await<List<RemindTypeBean>> {
            // CancellationException is rethrown before the general catch. Without this, cancelling
            // the caller's scope would be turned into an ordinary empty-list result.
            override suspend fun await(): List<RemindTypeBean> = try { await.await() } catch (e: CancellationException) { throw e } catch (e: Throwable) { emptyList() }
        }
        return sftAwait.async(scope)
    }

    /**
     * This follows the same pattern as fetchRemindTypeList, but the pet id is sent under the key
     * "backlogPetId".
     */
    private suspend fun fetchCustomPlanList(scope: CoroutineScope, petId: String): Deferred<List<PlanCustomBean>> {
        val param = RxHttp.postJson("v2/backlog/records").add("backlogPetId", petId)
        val deferred = param.toParser(PlanCustomListParser())
        val await = deferred.retry(2, 1000L) {
            isTimeoutError(it)
        }
        // Falls back to an empty list on any error
        val sftAwait = object: Await<List<PlanCustomBean>> {
            override suspend fun await(): List<PlanCustomBean> = try { await.await() } catch (e: CancellationException) { throw e } catch (e: Throwable) { emptyList() }
        }
        return sftAwait.async(scope)
    }

    fun getPetMsgRemind(petId: String) {
        launch {
            val param = RxHttp.postJson("v1/remind_type/get/last/plan")
                .add("petId", petId)
            val deferred = param.toParser(PetPostRemindListParser())
            val await = deferred.retry(2, 1000L) {
                isTimeoutError(it)
            }
            // On success the callback receives the parsed list. Any error left after the retries
            // is reported through its errorMsg.
            await.awaitResult {
                remindList.value = it
            }.onFailure {
                petMsgRemindError.value = it.errorMsg
            }

        }

    }

    class PetPostRemindListParser : ResponseParser<List<PetPostRemindBean>>() {}
    /**
     * Every entry of paramsMap becomes a field of the JSON body. cacheMode defaults to
     * CommonConstants.REQUEST_NETWORK, and callers may pass another CacheMode to read from the
     * cache.
     */
    fun getPetPost(paramsMap: Map<String, String>, cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) {
        launch {
            val param = RxHttp.postJson("v1/post/get_list_pet_id")
                .setCacheMode(cacheMode)
                .addAll(paramsMap)
            val deferred = param.toParser(PostPageParser())
            val await = deferred.retry(2, 1000L) {
                isTimeoutError(it)
            }
            await.awaitResult {
                postPages.value = it
            }.onFailure {
                postError.value = it.errorMsg
            }

        }

    }

    class PostPageParser : ResponseParser<PageBean<PostDetailBean>>() {}
    fun getSweetProfileRandom(breedId: String) {
        launch {
            val param = RxHttp.postJson("v2/profile/random")
                .add("breedId", breedId)
            val deferred = param.toParser(SweetProfileParser())
            val await = deferred.retry(2, 1000L) {
                isTimeoutError(it)
            }
            await.awaitResult {
                sweetProfile.value = it
            }.onFailure {
                // Failure is reported only as an empty string in sweetProfile.
                sweetProfile.value = ""
            }

        }
    }

    class SweetProfileParser : ResponseParser<String>() {}

    /**
     * Each fetch is awaited before the next one is started, so the two requests run one after the
     * other, not in parallel. Because both fall back to empty lists, petPlan is always set. For
     * example, if the remind-type request times out three times, normalList is empty while
     * customList still holds the custom plans.
     */
    fun requestPetPlan(petId: String){
        launch {

            val petPlanEntity = PetPlanEntity()
            fetchRemindTypeList(this, petId).await().let {
                petPlanEntity.normalList = it
            }

            fetchCustomPlanList(this, petId).await().let {
                petPlanEntity.customList = it
            }

            petPlan.value = petPlanEntity
        }
    }


    class RemindTypeListParser : ResponseParser<List<RemindTypeBean>>()

    class PlanCustomListParser: ResponseParser<List<PlanCustomBean>>()


    /**
     * The whole entity is serialized with toJson and merged into the body. The server's returned
     * PetBean then replaces pet.value.
     */
    fun updatePetInfo(entity: PetBean){
        launch {
            val param = RxHttp.postJson("v1/pet/update")
                .addAll(entity.toJson())
            val deferred = param.toParser(UpdatePetParser())
            // There is no retry here. A single failure goes straight to petError.
            deferred.awaitResult {
                pet.value = it
            }.onFailure {
                petError.value = it.errorMsg
            }

        }
    }
    class UpdatePetParser : ResponseParser<PetBean>() {}



    /**
     * 添加宠物
     */
    fun addPet(paramsMap: Map<String, String>){
        launch {
            val param = RxHttp.postJson("v1/pet/add")
                .addAll(paramsMap)
            val deferred = param.toParser(PetParser())
            deferred.awaitResult {
                pet.value = it
            }.onFailure {
                petError.value = it.errorMsg
            }

        }
    }

    /**
     * RuaAddParser is typed Any, so the success value is cast to String and turned into a Long by
     * changeLong before it is published.
     */
    fun addRua(petId: String) {
        launch {
            val param = RxHttp.postJson("v2/like_value_record/add")
                .add("likeValueRecordPetId", petId)
            val deferred = param.toParser(RuaAddParser())
            deferred.awaitResult {
                ruaCount.value = (it as String).changeLong()
            }.onFailure {
                ruaError.value = it.errorMsg
            }
        }
    }

    class RuaAddParser : ResponseParser<Any>() {}

    /**
     * 删除宠物
     */
    fun deletePet(petId: String){
        launch {
            val param = RxHttp.postJson("v1/pet/remove")
                .add("id", petId)
            val deferred = param.toParser(DeletePetParser())
            // The response body is ignored. Success only sets deleteSuccess to true, and nothing
            // in this class ever sets it to false.
            deferred.awaitResult {
                deleteSuccess.value = true
            }.onFailure {
                deleteError.value = it.errorMsg
            }
        }
    }
    class DeletePetParser : ResponseParser<@JvmSuppressWildcards Any>() {}

    class PetParser: ResponseParser<PetBean>(){}

    /**
     * paramsMap is added to the JSON body as it is. The page is published only after the timeout
     * retries succeed; otherwise its errorMsg goes to petLossError.
     */
    fun getPetLoss(paramsMap: Map<String, String>){
        launch {
            val param = RxHttp.postJson("v1/card_scan_code_record/list/petId")
                .addAll(paramsMap)
            val deferred = param.toParser(PetLossPageParser())
            val await = deferred.retry(2, 1000L) {
                isTimeoutError(it)
            }
            await.awaitResult {
                petLossPage.value = it
            }.onFailure {
                petLossError.value = it.errorMsg
            }
        }
    }
    class PetLossPageParser : ResponseParser<PageBean<PetLossBean>>(){}
}
