/*
 * Loads the user's chosen menu tabs and the full tab list from the server and publishes both
 * together through homeMenu, and also sends a request to add a tab. getTabs awaits the two private
 * Deferred helpers one after the other, filters their results, and posts a single HomeMenuEntity.
 * addTabs reports its outcome through addSuccess on success or the inherited errorMessage on
 * failure.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.entity.HomeMenuEntity
import com.zalreren.pethelper.entity.MainMenuBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MenuViewModel : CommonViewModel() {

    // ========== LiveData ==========

    val homeMenu = MutableLiveData<HomeMenuEntity>()
    val addSuccess = MutableLiveData<Boolean>()

    // ========== Response Parsers ==========

    class UserTabsParser : ResponseParser<List<MainMenuBean>>()
    /**
     * Each parser is its own subclass so that toParser can be given the element type of that
     * endpoint's response body.
     */
    class AllTabsParser : ResponseParser<List<MainMenuBean>>()
    class AddTabsParser : ResponseParser<Any>()

    // ========== API Deferred 封装 ==========

    // A failed request yields an empty list instead of an error
    private suspend fun getUserTabsAsync(scope: CoroutineScope): Deferred<List<MainMenuBean>> {
        val param = RxHttp.postJson("v2/user_channel_setting/front/list/like")
        return param.toParser(UserTabsParser())
            .onErrorReturn { emptyList() }
            .async(scope)
    }

    // A failed request yields an empty list instead of an error
    private suspend fun getAllTabsAsync(scope: CoroutineScope): Deferred<List<MainMenuBean>> {
        val param = RxHttp.postJson("v2/user_channel_setting/front/list/more")
        return param.toParser(AllTabsParser())
            .onErrorReturn { emptyList() }
            .async(scope)
    }

    // ========== Business API ==========

    fun getTabs() {
        launch {
            val entity = HomeMenuEntity()

            // The user-tab request is awaited before the all-tab request is even created, so the
            // two calls run one after the other, not in parallel.
            val userTabs = getUserTabsAsync(this).await()
            val userList = ArrayList<MainMenuBean>()
            // Nulls are dropped and types 1 and 12 are left out; for example menu types [1, 3, 12,
            // 5] become [3, 5].
            userTabs.filterNotNull().forEach { mtb ->
                if (mtb.menuType != 1 && mtb.menuType != 12) {
                    userList.add(mtb)
                }
            }
            entity.userMenuList = userList

            val allTabs = getAllTabsAsync(this).await()
            val allList = ArrayList<MainMenuBean>()
            allTabs.filterNotNull().forEach { mtb ->
                if (mtb.menuType != 1 && mtb.menuType != 12) {
                    allList.add(mtb)
                }
            }
            entity.allMenuList = allList

            // Posted once, after both lists are built; because failures become empty lists, an
            // entity is still posted, possibly with both lists empty.
            homeMenu.value = entity
        }
    }

    fun addTabs(configId: String) {
        launch {
            // configId is sent as the channelList field; on success addSuccess is set to true, the
            // only value this class assigns it.
            RxHttp.postJson("v2/user_channel_setting/add")
                .add("channelList", configId)
                .toParser(AddTabsParser())
                .awaitResult { addSuccess.value = true }
                .onFailure { t -> errorMessage.value = t.errorMsg }
        }
    }
}
