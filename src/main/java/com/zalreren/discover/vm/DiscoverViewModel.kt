/*
 * Sends a JSON post for the full menu list, parses it with DiscoverMenuParser, and publishes
 * either the parsed page or an error text through LiveData.
 */
package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.base.BaseViewModel
import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class DiscoverViewModel : BaseViewModel() {

    /**
     * Changes only when the request succeeds; a failure leaves the previous page in place.
     */
    val menuPage = MutableLiveData<PageBean<CulTabBean>>()

    val errorMsg: MutableLiveData<String> = MutableLiveData()

    /**
     * 加载菜单
     */
    fun loadDiscoverMenu() {
        launch {
            RxHttp.postJson("v1/menu_configuration/page/list/all")
                .toParser(DiscoverMenuParser())
                .awaitResult { menuPage.value = it }
                .onFailure {
                    // Only the message text of the failure reaches observers.
                    errorMsg.value = it.errorMsg
                }
        }
    }

}
