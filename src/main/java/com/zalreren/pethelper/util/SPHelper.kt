/*
 * Persists the app's settings, guide flags, session and profile fields and short lists in one MMKV
 * store with the ID "pet", opened in multi-process mode. Nearly every getter and setter goes
 * through putSp and getSp; a few list and plan helpers call sp directly. putSp picks an encode
 * overload from the runtime type of the value, and getSp picks a decode call from the runtime type
 * of the default. Each key must therefore be written and read with the same type, and callers cast
 * getSp's Any? result to that type. Lists are kept as JSON strings or comma-joined ids, and a
 * blank or missing string means no list. loginIn and loginOut write or remove the session keys as
 * a group, and the property block near the end forwards to the same functions.
 */
package com.zalreren.pethelper.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.constant.SpConstants
import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.entity.KeywordBean
import com.zalreren.pethelper.entity.PetToolsEntity
import com.zalreren.pethelper.entity.TabSettingBean
import com.zalreren.pethelper.entity.TipsBean
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.HttpServiceOp
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealSameCityName
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toJson
import com.youzan.androidsdk.YouzanSDK
import java.lang.reflect.ParameterizedType
import java.util.UUID

/**
 * 使用Key-Value组件的sp
 */
object SPHelper {

    /**
     * The store is opened once, on first use of the object; MULTI_PROCESS_MODE lets other
     * processes of the app share the "pet" file, and the !! makes object initialisation throw if
     * MMKV returns null.
     */
    private val sp: MMKV = MMKV.mmkvWithID("pet", MMKV.MULTI_PROCESS_MODE)!!

    fun setDeniedLocation(bool: Boolean) {
        putSp("isDeniedLocation", bool)
    }

    fun isDeniedLocation(): Boolean {
        // The Boolean default routes getSp to decodeBool, so the cast holds as long as this key is
        // only ever written with a Boolean; the other flag getters below follow the same pattern.
        return getSp("isDeniedLocation", false) as Boolean
    }

    fun setDeniedPhoneState(bool: Boolean) {
        putSp("isDeniedPhoneState", bool)
    }

    fun isDeniedPhoneState(): Boolean {
        return getSp("isDeniedPhoneState", false) as Boolean
    }

    fun setPetsId(flag: String) {
        putSp("petsId", flag)
    }

    fun getPetsId(): String {
        return getSp("petsId", "") as String
    }

    fun setPetsKindType(flag: String) {
        putSp("petsKindType", flag)
    }

    fun getPetsKindType(): String {
        return getSp("petsKindType", "") as String
    }

    fun setPetBaseUrl(baseUrl: String) {
        putSp("petBaseUrl", baseUrl)
    }

    fun getPetBaseUrl(): String {
        // Until setPetBaseUrl stores a value, the release service URL is returned.
        return getSp("petBaseUrl", HttpServiceOp.RELEASE_URL.serviceUrl).toString()
    }

    /**
     * Returns the tipUrl of the first stored tip whose tipType equals the argument; for stored
     * tips of types 1 and 2, getTip(2) gives the type-2 URL and getTip(3) gives "", as does a
     * missing or empty tip list.
     */
    fun getTip(tipType: Int): String {
        val tipListStr = getSp("tipList", "").toString()
        return if (tipListStr.isNotEmpty()) {
            val listType: ParameterizedType =
                Types.newParameterizedType(List::class.java, TipsBean::class.java)
            // A parse that yields null falls back to an empty list, which leads to "".
            val list: List<TipsBean> = MoshiUtil.fromJson(tipListStr, listType) ?: ArrayList()
            val tipList=list.filter { tipType==it.tipType }
            if (tipList.isNullOrEmpty()){
               ""
            }else{
                tipList[0].tipUrl
            }
        } else {
            ""
        }
    }

    fun setTips(tipList: List<TipsBean>) {
        // Written with the toJson extension and read back in getTip by Moshi as List<TipsBean>, so
        // both sides must agree on the JSON field names.
        putSp("tipList", tipList.toJson())
    }

    fun setSettingList(setList: List<TabSettingBean>) {
        putSp("mainTabLists", setList.toJson())
    }

    fun getSettingList(): List<TabSettingBean> {
        val tabListStr = getSp("mainTabLists", "").toString()
        // Nothing stored gives an immutable empty list; a stored value that parses to null gives
        // an empty ArrayList instead.
        return if (tabListStr.isEmpty()) {
            emptyList()
        } else {
            val listType: ParameterizedType =
                Types.newParameterizedType(List::class.java, TabSettingBean::class.java)
            MoshiUtil.fromJson(tabListStr, listType) ?: ArrayList()
        }

    }


    fun setShowSubscribe(bool: Boolean) {
        putSp("isShowSubscribe", bool)
    }

    fun isShowSubscribe(): Boolean {
        return getSp("isShowSubscribe", false) as Boolean
    }

    fun setShowCul(bool: Boolean) {
        putSp("isShowCul", bool)
    }

    fun isShowCul(): Boolean {
        return getSp("isShowCul", false) as Boolean
    }

    fun setGuideAddPet(bool: Boolean) {
        putSp("isGuideAddPet", bool)
    }

    fun isGuideAddPet(): Boolean {
        return getSp("isGuideAddPet", false) as Boolean
    }

    fun setGuidePost(bool: Boolean) {
        putSp("isGuidePost", bool)
    }

    fun isGuidePost(): Boolean {
        return getSp("isGuidePost", false) as Boolean
    }

    fun setGuideLuckyBox(bool: Boolean) {
        putSp("isGuideLuckyBox", bool)
    }

    fun isGuideLuckyBox(): Boolean {
        return getSp("isGuideLuckyBox", false) as Boolean
    }

    fun setGuidePetPostOne(bool: Boolean) {
        putSp("isGuidePetPostOne", bool)
    }

    fun isGuidePetPostOne(): Boolean {
        return getSp("isGuidePetPostOne", false) as Boolean
    }

    fun setGuidePetPostTwo(bool: Boolean) {
        putSp("isGuidePetPostTwo", bool)
    }

    fun isGuidePetPostTwo(): Boolean {
        return getSp("isGuidePetPostTwo", false) as Boolean
    }

    fun setShowNoticeDialog(bool: Boolean) {
        putSp("isShowNoticeDialog", bool)
    }

    fun isShowNoticeDialog(): Boolean {
        return getSp("isShowNoticeDialog", false) as Boolean
    }

    fun setKeyboardHeight(height: Int) {
        putSp("lastKeyboardHeight", height)
    }

    fun getKeyboardHeight(): Int {
        // 0 is the value returned before any keyboard height has been recorded.
        return getSp("lastKeyboardHeight", 0) as Int
    }

    fun setUserRankinglevel(flag: Int) {
        putSp("userRankingLevel", flag)
    }

    fun getUserRankinglevel(): Int {
        return getSp("userRankingLevel", 0) as Int
    }

    fun setHealthKindId(flag: Int) {
        putSp("healthKindId", flag)
    }

    fun getHealthKindId(): Int {
        return getSp("healthKindId", 0) as Int
    }

    fun setLevelFlag(flag: Int) {
        putSp("userLevelFlag", flag)
    }

    fun getLevelFlag(): Int {
        return getSp("userLevelFlag", 0) as Int
    }

    /**
     * Drops entries whose id is "-1" and joins the rest with commas; ids "3", "-1", "7" are stored
     * as "3,7", and an empty list is stored as "".
     */
    fun savePetToolsIds(toolsList: List<PetToolsEntity>) {
        val toolsIds = toolsList.filter {
            it.petToolsId != "-1"
        }.joinToString(",") { it.petToolsId }
        putSp("petToolsIds", toolsIds)
    }

    fun getPetToolsIdList(): List<String> {
        // Reads sp directly; "3,7" splits into ["3","7"], a blank value yields an empty list, and
        // an id that itself contains a comma would come back split in two.
        val petToolsIds = sp.decodeString("petToolsIds", "") ?: ""
        return if (petToolsIds.isNotBlank()) {
            petToolsIds.split(",")
        } else {
            emptyList()
        }
    }

    /**
     * 检查版本
     * @param updateVersion 对应版本号
     * @return 版本号与记录的新版本一致且忽略标记为"1"时返回1，否则返回0
     */
    fun checkVersion(updateVersion: String): Int {
        // With ignoreVersion "1" and newVersion "2.1.0", checkVersion("2.1.0") returns 1 and
        // checkVersion("2.2.0") returns 0; if newVersion was never stored, its default "1.0.0" is
        // what gets compared.
        return if (getSp("ignoreVersion", "0").toString() == "1"
                && getSp("newVersion", "1.0.0").toString() == updateVersion) 1 else 0
    }

    /**
     * The id is generated on the first call and reused on later calls, so it stays fixed until the
     * key is removed; loginOut does not remove it.
     */
    fun getUuid(): String {
        return if (getSp("uuid", "").toString().isNullOrBlank()) {
            val uuid = UUID.randomUUID().toString()
            putSp("uuid", uuid)
            // Reading back after the write returns the value actually held by the store.
            getSp("uuid", "").toString()
        } else {
            getSp("uuid", "").toString()
        }
    }

    fun isIntroProtocol(): Boolean {
        // No setter in this object writes introUpdate or protocolUpdate; a writer must store them
        // as Strings through putSp for these string reads to see them. This returns true unless
        // the value is exactly "2", so a missing key ("0") gives true.
        return getSp("introUpdate", "0").toString() != "2"
    }

    fun isUpdateProtocol(): Boolean {
        // Returns true unless protocolUpdate is exactly "1".
        return getSp("protocolUpdate", "0").toString() != "1"
    }

    /**
     * The three ad keys are only read here and come back as "" when absent.
     */
    fun getAdPath(): String {
        return getSp("adPath", "").toString()
    }

    fun getAdTitle(): String {
        return getSp("adPathTitle", "").toString()
    }

    fun getAdPathRoute(): String {
        return getSp("adPathUrl", "").toString()
    }

    fun setLatitude(latitude: String) {
        putSp("latitude", latitude)
    }

    fun getLatitude(): String {
        // Coordinates are kept as strings, and "0" is returned before any location has been
        // stored.
        return getSp("latitude", "0").toString()
    }

    fun setLongitude(longitude: String) {
        putSp("longitude", longitude)
    }

    fun getLongitude(): String {
        return getSp("longitude", "0").toString()
    }

    fun setCatOrDog(cod: String) {
        putSp("catOrDog", cod)
    }

    fun getCatOrDog(): String {
        return getSp("catOrDog", DefaultKindOp.CAT.kindType).toString()
    }

    fun setCityCode(cityCode: String) {
        putSp("cityCode", cityCode)
    }

    fun getCityCode(): String {
        // The fixed code and name defaults apply until setCityCode or setCityName is first called.
        return getSp("cityCode", "029").toString()
    }

    fun setCityName(cityName: String) {
        putSp("cityName", cityName)
    }

    fun getCityName(): String {
        return getSp("cityName", "西安").toString()
    }


    fun getSameCityName():String{
        // Passes the stored city name, or its default, through dealSameCityName.
        return dealSameCityName(getCityName())
    }

    fun setDiscoverMenu(menu: List<CulTabBean>): Boolean {
        // Unlike the other lists, the menu is written with Gson and read back with Gson; the
        // Boolean result is MMKV's encode result.
        return sp.encode("discoverMenu", Gson().toJson(menu))
    }

    fun getDiscoverMenu(): List<CulTabBean> {
        // Blank or missing data gives an empty ArrayList; otherwise the key is decoded a second
        // time and parsed by Gson into List<CulTabBean>.
        val itemData: String? = sp.decodeString("discoverMenu", "")
        return if (!(itemData ?: "").isBlank()) {
            val gson = Gson()
            gson.fromJson(
                sp.decodeString("discoverMenu", ""),
                object : TypeToken<List<CulTabBean>>() {

                }.type
            )
        } else {
            ArrayList()
        }
    }

    fun getKeywordList(): List<KeywordBean> {
        val keywordListStr = getSp("keywordList", "").toString()
        return if (keywordListStr.isNotBlank()) {
            val listType: ParameterizedType =
                Types.newParameterizedType(List::class.java, KeywordBean::class.java)
            MoshiUtil.fromJson(keywordListStr, listType) ?: ArrayList()
        } else {
            emptyList()
        }
    }

    fun saveKeywordList(keywordList: List<KeywordBean>) {
        // An empty list is stored as "" rather than as a JSON array, so getKeywordList returns
        // emptyList without parsing.
        if (keywordList.isNotEmpty()) {
            putSp("keywordList", keywordList.toJson())
        } else {
            putSp("keywordList", "")
        }
    }


    /**
     * 登录成功保存token以及refreshToken
     */
    fun loginIn(token: String, refreshToken: String) {
        // The new tokens are written before the history is cleared, so only per-account search
        // state is reset on login.
        putSp("token", token)
        putSp("refreshToken", refreshToken)
        // Only searchHistory and isHotSearchLook are reset on login; goodsSearchHistory and
        // recentUseEmoji are kept.
        clearSearchHistory()
        remove("isHotSearchLook")
    }

    /**
     * 登出，清空token及用户相关数据
     */
    fun loginOut() {
        // Ends the shop SDK's user session with the application context before the local keys are
        // dropped.
        YouzanSDK.userLogout(PetApplication.mContext)
        // Removes the session and profile keys one at a time; keys not named here, such as uuid,
        // location, city, guide flags, goodsSearchHistory and recentUseEmoji, survive a logout.
        remove("token")
        remove("refreshToken")
        remove("userId")
        remove("userNickname")
        remove("userAvatar")
        remove("userRankingLevel")
        remove("userGender")
        remove("userGrowthValue")
        remove("userProfile")
        remove("userPhone")
        remove("hasPassword")
        remove("publishPost")

        remove("userQq")
        remove("userQqNickName")

        remove("userWeixin")
        remove("userWeixinNickName")

        remove("userWeibo")
        remove("userWeiboNickName")
        remove("creator")
        remove("creatorType")
        remove("isReward")
        remove("userFosterStatus")
        remove("userInviteUrl")
        remove("isHotSearchLook")

        remove("youzanCookieKey")
        remove("youzanCookieValue")
        remove("userAliCount")
        remove("userIMCount")
        remove("petsId")
        remove("petsKindType")
        clearSearchHistory()

    }

    fun isInviteFriend(): Boolean {
        return getSp("isInviteFriend", false) as Boolean
    }

    fun isTokenRefreshFail(): Boolean {
        // The default is true, so with nothing stored a token refresh counts as failed.
        return getSp("tokenRefreshOverdueGoLogin", true) as Boolean
    }

    fun setTokenRefreshFail(bool: Boolean) {
        putSp("tokenRefreshOverdueGoLogin", bool)
    }


    fun getUserInviteUrl(): String {
        // A fixed default address is returned until userInviteUrl is stored.
        return getSp("userInviteUrl", "https://invite.example/").toString()
    }


    /**
     * An account counts as bound while its id key holds non-blank text; loginOut removes all three
     * id keys, so all three checks become false.
     */
    fun isBindQQ() = !getSp("userQq", "").toString().isBlank()

    fun isBindWx() = !getSp("userWeixin", "").toString().isBlank()

    fun isBindWeibo() = !getSp("userWeibo", "").toString().isBlank()

    /**
     * Compares against the stored userId; with no one logged in the stored id is "", so isSelf("")
     * returns true.
     */
    fun isSelf(userId: String) = getUserId() == userId

    fun getUserId() = getSp("userId", "").toString()

    fun getUserGender() = getSp("userGender", "").toString()

    fun getUserNickname() = getSp("userNickname", "").toString()

    fun getUserPhone() = getSp("userPhone", "").toString()

    /**
     * The stored avatar string is passed through decodeImgUrl before it is returned.
     */
    fun getUserAvatar() = decodeImgUrl(getSp("userAvatar", "").toString())

    fun getUserProfile() = getSp("userProfile", "").toString()

    /**
     * The cast to Int holds only if userGrowthValue was written as an Int.
     */
    fun getUserGrowth() = getSp("userGrowthValue", 0) as Int

    fun getUserQQNickname() = getSp("userQqNickName", "").toString()

    fun getUserWXNickname() = getSp("userWeixinNickName", "").toString()

    fun getUserWeiboNickname() = getSp("userWeiboNickName", "").toString()

    fun isUserHasPassword(): Boolean {
        return getSp("hasPassword", false) as Boolean
    }

    fun getUserCreatorType(): String {
        return getSp("creatorType", "").toString()
    }

    fun getUserFosterStatus(): String {
        return getSp("userFosterStatus", "0").toString()
    }

    fun isUserCanReword(): Boolean {
        return getSp("isReward", false) as Boolean
    }

    fun setLocalDeviceName(str: String) {
        putSp("localDeviceName", str)
    }

    fun getLocalDeviceName(): String {
        return getSp("localDeviceName", "") as String
    }

    fun getUserImCount(): Int {
        return getSp("userIMCount", 0) as Int
    }

    fun setUserImCount(count: Int) {
        putSp("userIMCount", count)
    }

    fun getUserAliCount(): Int {
        return getSp("userAliCount", 0) as Int
    }

    fun setUserAliCount(count: Int) {
        putSp("userAliCount", count)
    }

    fun getYouzanCookieKey(): String {
        return getSp("youzanCookieKey", "").toString()
    }

    fun setYouzanCookieKey(cookieKey: String) {
        putSp("youzanCookieKey", cookieKey)
    }

    fun getYouzanCookieValue(): String {
        return getSp("youzanCookieValue", "").toString()
    }

    fun setYouzanCookieValue(cookieValue: String) {
        putSp("youzanCookieValue", cookieValue)
    }

    /**
     * Returns the raw stored string, "" when absent, rather than a Boolean.
     */
    fun isCreator() = getSp("creator", "").toString()

    fun getToken(): String {
        return getSp("token", "").toString()
    }

    fun clearGoodsSearchHistory() {
        remove("goodsSearchHistory")
    }

    fun clearSearchHistory() {
        // Called by both loginIn and loginOut.
        remove("searchHistory")
    }



    fun isFirstOpenVideo(): Boolean {
        // These three checks stay true while their key is missing or blank; no setter in this
        // object writes those keys.
        return getSp("firstOpenVideo", "").toString().isBlank()
    }

    fun isFirstOpenReward(): Boolean {
        return getSp("firstOpenReward", "").toString().isBlank()
    }

    fun isFirstInstall(): Boolean {
        return getSp("firstInstallApp", "").toString().isBlank()
    }

    fun getSearchHistory(): List<String> {
        val searchHistory: String? = sp.decodeString("searchHistory", "")
        return if (!(searchHistory ?: "").isBlank()) {
            // Parses with Gson the JSON that saveSearchHistory writes through toJson.
            Gson().fromJson(
                sp.decodeString("searchHistory", ""),
                object : TypeToken<List<String>>() {

                }.type
            )
        } else {
            emptyList()
        }
    }

    /**
     * Puts a new term at the front, ignores a term already present without moving it, and caps the
     * list at SEARCH_HISTORY_MAX_COUNT; blank input is dropped.
     */
    fun saveSearchHistory(str: String) {
        if (str.isNotBlank()) {
            if ((sp.decodeString("searchHistory", "") ?: "").isBlank()) {
                sp.encode("searchHistory", mutableListOf(str).toJson())
            } else {
                // This branch is reached only after the same key was read as non-blank.
                val historyStr = sp.decodeString("searchHistory", "")!!
                val listType: ParameterizedType =
                    Types.newParameterizedType(List::class.java, String::class.java)
                val oldList: MutableList<String> =
                    MoshiUtil.fromJson(historyStr, listType) ?: ArrayList()
                if (!oldList.contains(str)) {
                    oldList.add(0, str)
                    // With a cap of 3, saving "d" into [a,b,c] gives [d,a,b,c], which is cut to
                    // [d,a,b]; subList is a view, so it is encoded right away.
                    val tempList = if (oldList.size > SpConstants.SEARCH_HISTORY_MAX_COUNT) oldList.subList(0, SpConstants.SEARCH_HISTORY_MAX_COUNT) else oldList
                    sp.encode("searchHistory", tempList.toJson())
                }
            }
        }
    }

    fun getGoodsSearchHistory(): List<String> {
        val searchHistory = sp.decodeString("goodsSearchHistory", "")
        return if (!(searchHistory ?: "").isBlank()) {
            Gson().fromJson(
                sp.decodeString("goodsSearchHistory", ""),
                object : TypeToken<List<String>>() {

                }.type
            )
        } else {
            emptyList()
        }
    }

    /**
     * Same rules as saveSearchHistory, using goodsSearchHistory and
     * GOODS_SEARCH_HISTORY_MAX_COUNT; only clearGoodsSearchHistory removes this key.
     */
    fun saveGoodsSearchHistory(str: String) {
        if (str.isNotBlank()) {
            if ((sp.decodeString("goodsSearchHistory", "") ?: "").isBlank()) {
                sp.encode("goodsSearchHistory", mutableListOf(str).toJson())
            } else {
                val historyStr = sp.decodeString("goodsSearchHistory", "")!!
                val listType: ParameterizedType =
                    Types.newParameterizedType(List::class.java, String::class.java)
                val oldList: MutableList<String> =
                    MoshiUtil.fromJson(historyStr, listType) ?: ArrayList()
                if (!oldList.contains(str)) {
                    oldList.add(0, str)
                    val tempList = if (oldList.size > SpConstants.GOODS_SEARCH_HISTORY_MAX_COUNT) oldList.subList(0, SpConstants.GOODS_SEARCH_HISTORY_MAX_COUNT) else oldList
                    sp.encode("goodsSearchHistory", tempList.toJson())
                }
            }
        }
    }

    fun getRecentUseEmoji(): List<String> {
        val recentUseEmoji = sp.decodeString("recentUseEmoji", "")
        return if (!(recentUseEmoji ?: "").isBlank()) {
            Gson().fromJson(
                sp.decodeString("recentUseEmoji", ""),
                object : TypeToken<List<String>>() {

                }.type
            )
        } else {
          emptyList()

        }
    }


    /**
     * Unlike the search histories, a repeated emoji is moved to the front; blank input is dropped
     * and the list is capped at RECENT_USE_EMOJI_MAX_COUNT.
     */
    fun saveRecentUseEmoji(str: String) {
        if (str.isNotBlank()) {
            if ((sp.decodeString("recentUseEmoji", "") ?: "").isBlank()) {
                sp.encode("recentUseEmoji", mutableListOf(str).toJson())
            } else {
                val emojiStr = sp.decodeString("recentUseEmoji", "")!!
                val listType: ParameterizedType =
                    Types.newParameterizedType(List::class.java, String::class.java)
                val oldList: MutableList<String> =
                    MoshiUtil.fromJson(emojiStr, listType) ?: ArrayList()
                if (oldList.contains(str)) {
                    // Removing every copy before re-adding keeps each emoji once; saving "y" into
                    // [x,y,z] gives [y,x,z].
                    oldList.removeAll { it == str }
                }

                oldList.add(0, str)
                val tempList = if (oldList.size > SpConstants.RECENT_USE_EMOJI_MAX_COUNT) oldList.subList(0, SpConstants.RECENT_USE_EMOJI_MAX_COUNT) else oldList
                sp.encode("recentUseEmoji", tempList.toJson())
            }
        }
    }


    fun isAgreeAgreement(): Boolean {
        // No setter in this object writes AgreeAgreement, so this stays false until a Boolean is
        // stored through putSp.
        return getSp("AgreeAgreement", false) as Boolean
    }

    fun isGuidePublish(): Boolean {
        return getSp("isGuidePublish", false) as Boolean
    }

    fun setGuidePublish(bool: Boolean) {
        putSp("isGuidePublish", bool)
    }

    fun isGuidePublishGoods(): Boolean {
        return getSp("isGuidePublishGoods", false) as Boolean
    }

    fun setGuidePublishGoods(bool: Boolean) {
        putSp("isGuidePublishGoods", bool)
    }

    fun saveCustomPlan(planId:String,
                       eventIdList:List<Long>):Boolean{
        // The planId itself is used as the key, so a planId equal to another key here would
        // overwrite that key; events 5 and 9 are stored as "5,9", and the Boolean result is MMKV's
        // encode result.
        return  sp.encode(planId, eventIdList.joinToString (","))
    }

    fun getCustomPlanEventIdList(planId: String):List<Long>{
        val petToolsIds = sp.decodeString(planId, "") ?: ""
        return if (petToolsIds.isNotBlank()) {
            // Each comma-separated part is converted by changeLong; a missing or blank value
            // yields an empty list.
            petToolsIds.split(",").map { it.changeLong() }
        } else {
            emptyList()
        }
    }

    fun deleteCustomPlanEventIds(planId:String){
        // Drops the whole event list stored under this planId.
        remove(planId)
    }


    // Property forms of the getters and setters above, for the callers that read and write
    // them as properties (SPHelper.userId, SPHelper.cityCode = ...).
    var catOrDog: String
        /**
         * Without these JvmName annotations, the property accessors would compile to
         * getCatOrDog()/setCatOrDog(String) and clash with the functions of the same JVM
         * signature; the same applies to each property below.
         */
        @JvmName("catOrDogProp") get() = getCatOrDog()
        @JvmName("catOrDogPropSet") set(value) = setCatOrDog(value)
    var cityCode: String
        @JvmName("cityCodeProp") get() = getCityCode()
        @JvmName("cityCodePropSet") set(value) = setCityCode(value)
    var cityName: String
        @JvmName("cityNameProp") get() = getCityName()
        @JvmName("cityNamePropSet") set(value) = setCityName(value)
    var healthKindId: Int
        @JvmName("healthKindIdProp") get() = getHealthKindId()
        @JvmName("healthKindIdPropSet") set(value) = setHealthKindId(value)
    val isAgreeAgreement: Boolean
        /**
         * For is-prefixed properties the default getter name is the property name itself, which
         * would clash with the isAgreeAgreement() function.
         */
        @JvmName("isAgreeAgreementProp") get() = isAgreeAgreement()
    var isDeniedLocation: Boolean
        @JvmName("isDeniedLocationProp") get() = isDeniedLocation()
        @JvmName("isDeniedLocationPropSet") set(value) = setDeniedLocation(value)
    var isDeniedPhoneState: Boolean
        @JvmName("isDeniedPhoneStateProp") get() = isDeniedPhoneState()
        @JvmName("isDeniedPhoneStatePropSet") set(value) = setDeniedPhoneState(value)
    var isGuidePost: Boolean
        @JvmName("isGuidePostProp") get() = isGuidePost()
        @JvmName("isGuidePostPropSet") set(value) = setGuidePost(value)
    var isShowCul: Boolean
        @JvmName("isShowCulProp") get() = isShowCul()
        @JvmName("isShowCulPropSet") set(value) = setShowCul(value)
    var isShowSubscribe: Boolean
        @JvmName("isShowSubscribeProp") get() = isShowSubscribe()
        @JvmName("isShowSubscribePropSet") set(value) = setShowSubscribe(value)
    val keywordList: List<KeywordBean>
        @JvmName("keywordListProp") get() = getKeywordList()
    var latitude: String
        @JvmName("latitudeProp") get() = getLatitude()
        @JvmName("latitudePropSet") set(value) = setLatitude(value)
    var levelFlag: Int
        @JvmName("levelFlagProp") get() = getLevelFlag()
        @JvmName("levelFlagPropSet") set(value) = setLevelFlag(value)
    var longitude: String
        @JvmName("longitudeProp") get() = getLongitude()
        @JvmName("longitudePropSet") set(value) = setLongitude(value)
    var petBaseUrl: String
        @JvmName("petBaseUrlProp") get() = getPetBaseUrl()
        @JvmName("petBaseUrlPropSet") set(value) = setPetBaseUrl(value)
    val petToolsIdList: List<String>
        @JvmName("petToolsIdListProp") get() = getPetToolsIdList()
    var petsId: String
        @JvmName("petsIdProp") get() = getPetsId()
        @JvmName("petsIdPropSet") set(value) = setPetsId(value)
    var petsKindType: String
        @JvmName("petsKindTypeProp") get() = getPetsKindType()
        @JvmName("petsKindTypePropSet") set(value) = setPetsKindType(value)
    val token: String
        @JvmName("tokenProp") get() = getToken()
    var userAliCount: Int
        @JvmName("userAliCountProp") get() = getUserAliCount()
        @JvmName("userAliCountPropSet") set(value) = setUserAliCount(value)
    val userAvatar: String
        @JvmName("userAvatarProp") get() = getUserAvatar()
    val userFosterStatus: String
        @JvmName("userFosterStatusProp") get() = getUserFosterStatus()
    val userGender: String
        @JvmName("userGenderProp") get() = getUserGender()
    val userGrowth: Int
        @JvmName("userGrowthProp") get() = getUserGrowth()
    val userId: String
        @JvmName("userIdProp") get() = getUserId()
    val userNickname: String
        @JvmName("userNicknameProp") get() = getUserNickname()
    val userPhone: String
        @JvmName("userPhoneProp") get() = getUserPhone()
    val userProfile: String
        @JvmName("userProfileProp") get() = getUserProfile()
    val sameCityName: String
        @JvmName("sameCityNameProp") get() = getSameCityName()
    var userRankinglevel: Int
        @JvmName("userRankinglevelProp") get() = getUserRankinglevel()
        @JvmName("userRankinglevelPropSet") set(value) = setUserRankinglevel(value)
    var youzanCookieKey: String
        @JvmName("youzanCookieKeyProp") get() = getYouzanCookieKey()
        @JvmName("youzanCookieKeyPropSet") set(value) = setYouzanCookieKey(value)
    var youzanCookieValue: String
        @JvmName("youzanCookieValueProp") get() = getYouzanCookieValue()
        @JvmName("youzanCookieValuePropSet") set(value) = setYouzanCookieValue(value)

    /**
     * 存储
     */
    fun putSp(key: String, anything: Any) {
        // Values of any type other than these six fall through the when and are not stored.
        when (anything) {
            is String -> sp.encode(key, anything)
            is Int -> sp.encode(key, anything)
            is Boolean -> sp.encode(key, anything)
            is Float -> sp.encode(key, anything)
            is Long -> sp.encode(key, anything)
            is Double -> sp.encode(key, anything)
        }
    }

    /**
     * 获取
     */
    fun getSp(key: String, defaultObject: Any): Any? {
        // The default's type selects the decode call, so getSp("lastKeyboardHeight", 0) uses
        // decodeInt and returns an Int; a default of any other type reads the key as a string with
        // a null default.
        return when (defaultObject) {
            is String -> sp.decodeString(key, defaultObject)
            is Int -> sp.decodeInt(key, defaultObject)
            is Boolean -> sp.decodeBool(key, defaultObject)
            is Float -> sp.decodeFloat(key, defaultObject)
            is Long -> sp.decodeLong(key, defaultObject)
            is Double -> sp.decodeDouble(key, defaultObject)
            else -> sp.decodeString(key, null)
        }
    }

    /**
     * 移除
     */
    fun remove(key: String) {
        sp.removeValueForKey(key)
    }

    /**
     * 移除多个key
     */
    fun remove(vararg keys: String) {
        // Removes several keys in a single call instead of one remove per key.
        sp.removeValuesForKeys(keys)
    }

    /**
     * 查询某个key是否存在
     */
    fun contain(key: String): Boolean {
        return sp.contains(key)
    }

    /**
     * 清除内存缓存
     */
    fun clear() {
        // Only the in-memory cache is dropped; stored values stay, and later reads load them from
        // the file again.
        sp.clearMemoryCache()
    }

    /**
     * 返回所有的键值对
     */
    fun getAll(): Map<String, *> {
        return sp.getAll()
    }

}
