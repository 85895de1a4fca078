package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import l.b.u3
import t.f0
import t.j.j.w
import t.u

class AdoptShopViewModel : CommonViewModel() {

    val adoptLiveData = MutableLiveData<AdoptBean>()
    val listErrorLiveData = MutableLiveData<String>()

    val removeSuccessLiveData = MutableLiveData<Boolean>()
    val removeErrorLiveData = MutableLiveData<String>()

    /**
     * Success posts the parsed AdoptBean; any failure left after the retries posts its message to
     * listErrorLiveData.
     */
    fun loadFosterPage(paramsMap: Map<String, String>) = rxLifeScope.launch({
        adoptLiveData.value = w.X("v1/foster/page/list/map")
            .Q0(paramsMap)
            .f0(object : ResponseParser<AdoptBean>() {})
            // Retry up to twice, one second apart, only when the failure is a u3
            .u(2, 1000) { it is u3 }
            .d()
    }, {
        listErrorLiveData.value = it.getErrorMsg()
    })


    fun removeFoster(fosterId: String) = rxLifeScope.launch({
        w.X("v1/foster/remove")
            .M0("fosterId", fosterId).f0(object : ResponseParser<Any>() {})
            .d()
        // Set only after the request returns without throwing; a failure posts to
        // removeErrorLiveData instead.
        removeSuccessLiveData.value = true
    }, {
        removeErrorLiveData.value = it.getErrorMsg()
    })

}
