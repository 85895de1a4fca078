/*
 * Holds the add-pet form as LiveData and sends three JSON POST requests. Each request reports its
 * result through its own pair of success and error LiveData fields. The UI fills the string
 * fields, buildPetBean copies them into a PetBean, and addPet posts that bean's JSON fields.
 * checkPetName and getPetCycle run on their own. Each request reads the reply with its own parser
 * class and turns failures into text through errorMsg.
 */
package com.zalreren.information.pet.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.pet.entity.PetCycleInfoBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.toJson
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 创建一个 AddPetViewModel 的类，它继承自 CommonViewModel
 */
class AddPetViewModel : CommonViewModel() {

    /**
     * Success and failure go to separate fields, so observers need to watch both.
     */
    val addPetSuccess = MutableLiveData<Boolean>()
    val addPetError = MutableLiveData<String>()

    /**
     * These are form inputs written by the UI; a null value becomes an empty string in
     * buildPetBean.
     */
    val petAvatar = MutableLiveData<String>()
    val petNickname = MutableLiveData<String>()
    val breedId = MutableLiveData<String>()
    val breedName = MutableLiveData<String>()
    val petGender = MutableLiveData<String>()
    val petSterilizationStatus = MutableLiveData<String>()
    val petBirthday = MutableLiveData<String>()

    /**
     * Neither buildPetBean nor any request here reads these values.
     */
    val petTypeId = MutableLiveData<Int>()
    val petNumber = MutableLiveData<Int>()

    val nameAvailable = MutableLiveData<Boolean>()
    val nameCheckError = MutableLiveData<String>()

    val petCycleInfo = MutableLiveData<PetCycleInfoBean>()
    val petCycleError = MutableLiveData<String>()

    /**
     * 构建 PetBean 对象
     */
    fun buildPetBean(): PetBean {
        val petBean = PetBean()
        petBean.petAvatar = petAvatar.value ?: ""
        petBean.petNickname = petNickname.value ?: ""
        petBean.breedId = breedId.value ?: ""
        petBean.breedName = breedName.value ?: ""
        petBean.petGender = petGender.value ?: ""
        petBean.petSterilizationStatus = petSterilizationStatus.value ?: ""
        petBean.petBirthday = petBirthday.value ?: ""
        return petBean
    }

    /**
     * 添加宠物，接受一个 PetBean 对象作为参数
     * 使用 RxHttp 发送一个 POST 请求，传递 PetBean 对象转换成的 JSON 字符串中的所有字段
     * 成功时更新 addPetSuccess，失败时把错误信息写入 addPetError
     */
    fun addPet(petBean: PetBean) {
        launch {
            RxHttp.postJson("v1/pet/add")
                .addAll(petBean.toJson())
                .toAwait<Any>(AddPetResponseParser())
                .awaitResult<Any> {
                    // The response body is ignored; reaching this block counts as a successful
                    // add.
                    addPetSuccess.value = true
                }
                .onFailure { addPetError.value = it.errorMsg }
        }
    }

    /**
     * A server result of 1 sets nameAvailable to true; any other number, such as 0, sets it to
     * false.
     */
    fun checkPetName(nickName: String) {
        launch {
            RxHttp.postJson("v1/pet/check/name")
                .add("nickname", nickName)
                .toAwait<Int>(CheckPetNameResponseParser())
                .awaitResult<Int> { nameAvailable.value = it == 1 }
                .onFailure { nameCheckError.value = it.errorMsg }
        }
    }

    /**
     * Sends date and type as JSON fields and publishes the parsed cycle info.
     */
    fun getPetCycle(date: String, type: String) {
        launch {
            RxHttp.postJson("v1/pet/get/cycle")
                .addAll(mapOf("date" to date, "type" to type))
                .toAwait<PetCycleInfoBean>(PetCycleResponseParser())
                .awaitResult<PetCycleInfoBean> { petCycleInfo.value = it }
                .onFailure { petCycleError.value = it.errorMsg }
        }
    }
}
