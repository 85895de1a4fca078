package com.zalreren.serve.ui.serveMenu

/**
 *  desc   : 领养条件信息
 */
data class AdoptCondition(
    var    sameCity: String    = "",//	同城可领养，接受外地用户领养
    var    returnVisit: String    = "",//	回访，领养后进行定期或非定期的追踪回访
    var    mark: String    = "",//	介意在身上做标记，例如染发，注射疫苗
    var    window: String    = "",//	仅可开窗
            var    environment: String    = "",//	环境干净，喂养环境舒适
    var    balcony: String    = "",//	封闭阳台，必须有条件的封闭阳台
    var    deposit: String    = "",//	需要押金
            var    dogLicense: String    = "",//	需要犬证
    var    leash: String    = ""//	出门必须牵绳
)
