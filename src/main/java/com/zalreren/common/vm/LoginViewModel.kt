/*
 * Sends account requests (login, third-party phone binding, password change, password recovery and
 * phone change) as JSON posts inside launch. Each request uses its own ResponseParser subclass and
 * reports into a pair of LiveData: a result on success, or the error's errorMsg text on failure.
 * Screens observe these pairs through the getters at the end of the class. saveMineInfo does not
 * use the network: it copies a profile into SPHelper and then fires a "login" event on
 * LiveEventBus.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.entity.LoginBean
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Description: 登录 ViewModel
 */
class LoginViewModel : CommonViewModel() {

    /**
     * Login pair: the parsed LoginBean on success, otherwise the error message. Every request
     * below has its own pair, so an observer can tell which call failed.
     */
    private val loginResult = MutableLiveData<LoginBean>()
    private val loginError = MutableLiveData<String>()

    private val bindPhoneResult = MutableLiveData<String>()
    private val bindPhoneError = MutableLiveData<String>()

    /**
     * Password, recovery and phone updates report only true on success; the parsed body is
     * ignored.
     */
    private val updatePasswordResult = MutableLiveData<Boolean>()
    private val updatePasswordError = MutableLiveData<String>()

    private val recoverPasswordResult = MutableLiveData<Boolean>()
    private val recoverPasswordError = MutableLiveData<String>()

    private val updatePhoneResult = MutableLiveData<Boolean>()
    private val updatePhoneError = MutableLiveData<String>()

    /**
     * 登录 ViewModel 无需页码
     * @param paramsMap Map<String, String>
     */
    fun login(paramsMap: Map<String, String>) {
        launch {
            // paramsMap is added unchanged as the JSON body, so callers decide the field names.
            RxHttp.postJson("v1/login/token")
                .addAll(paramsMap)
                .toParser(LoginResponseParser())
                .awaitResult {
                    // awaitResult runs this block with the parsed value on success, and onFailure
                    // runs on error, so each call changes either loginResult or loginError.
                    loginResult.value = it
                }.onFailure {
                    loginError.value = it.errorMsg
                }
        }
    }

    /**
     * 第三方登录，绑定手机号
     */
    fun bindThirdPhone(userPhoneNumber: String, thirdType: String) {
        launch {
            // The body holds only these two fields, under the keys userPhoneNumber and thirdType.
            val params = hashMapOf<String, String>()
            params["userPhoneNumber"] = userPhoneNumber
            params["thirdType"] = thirdType
            RxHttp.postJson("v1/bind/phone")
                .addAll(params)
                .toParser(BindThirdPhoneResponseParser())
                .awaitResult {
                    // Holds the String that BindThirdPhoneResponseParser produces, unchanged.
                    bindPhoneResult.value = it
                }.onFailure {
                    bindPhoneError.value = it.errorMsg
                }
        }
    }

    /**
     * 保存用户信息
     * @param mineInfo MineInfoBean
     */
    fun saveMineInfo(mineInfo: MineInfoBean) {
        // Each field goes under its own key, and readers must use these exact key names. For
        // example, the userWechat fields are stored as userWeixin and userWeixinNickName, and
        // rankingLevel goes through setUserRankinglevel instead.
        SPHelper.putSp("userId", mineInfo.userId)
        SPHelper.putSp("userAvatar", mineInfo.userAvatar)
        SPHelper.setUserRankinglevel(mineInfo.rankingLevel)
        SPHelper.putSp("userGender", mineInfo.userGender)
        SPHelper.putSp("userNickname", mineInfo.userNickname)
        SPHelper.putSp("userPhone", mineInfo.userPhoneNumber)
        SPHelper.putSp("userGrowthValue", mineInfo.growthValue)
        SPHelper.putSp("userProfile", mineInfo.userProfile)
        SPHelper.putSp("userQq", mineInfo.userQq)
        SPHelper.putSp("userQqNickName", mineInfo.userQqNickname)
        SPHelper.putSp("userWeibo", mineInfo.userWeibo)
        SPHelper.putSp("userWeiboNickName", mineInfo.userWeiboNickname)
        SPHelper.putSp("userWeixin", mineInfo.userWechat)
        SPHelper.putSp("userWeixinNickName", mineInfo.userWechatNickname)
        // diffDate is stored as its string form, so 12 is saved as "12".
        SPHelper.putSp("userDays", mineInfo.diffDate.toString())
        SPHelper.putSp("userIsFreeze", mineInfo.userBeanIsFreezed)
        // Posted after all the writes, so "login" subscribers that read SPHelper see the new
        // profile. The event only signals; it carries no profile data.
        LiveEventBus.get("login", String::class.java).post("")
    }


    /**
     * 修改密码
     */
    fun updatePassword(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/update/password")
                .addAll(paramsMap)
                .toParser(UpdatePasswordResponseParser())
                .awaitResult {
                    // Only success is signalled; the parsed response is dropped.
                    updatePasswordResult.value = true
                }.onFailure {
                    updatePasswordError.value = it.errorMsg
                }
        }
    }

    /**
     * 找回密码
     */
    fun recoverPassword(paramsMap: Map<String, String>) {

        launch {
            RxHttp.postJson("v1/recover/password")
                .addAll(paramsMap)
                .toParser(RecoverPasswordResponseParser())
                .awaitResult {
                    recoverPasswordResult.value = true
                }.onFailure {
                    recoverPasswordError.value = it.errorMsg
                }
        }
    }

    /**
     * 修改手机号
     */
    fun updatePhone(paramsMap: Map<String, String>) {

        launch {
            RxHttp.postJson("v1/update/phone")
                .addAll(paramsMap)
                .toParser(UpdatePhoneResponseParser())
                .awaitResult {
                    updatePhoneResult.value = true
                }.onFailure {
                    updatePhoneError.value = it.errorMsg
                }
        }
    }


    /**
     * Each getter returns the MutableLiveData itself, not a read-only view, so observers receive
     * the values set by the request methods.
     */
    fun getUpdatePhoneError() = updatePhoneError

    fun getUpdatePhoneResult() = updatePhoneResult

    fun getRecoverPasswordError() = recoverPasswordError

    fun getRecoverPasswordResult() = recoverPasswordResult

    fun getUpdatePasswordError() = updatePasswordError

    fun getUpdatePasswordResult() = updatePasswordResult

    fun getBindPhoneError() = bindPhoneError

    fun getBindPhoneResult() = bindPhoneResult

    fun getLoginResult() = loginResult

    fun getLoginError() = loginError

}
