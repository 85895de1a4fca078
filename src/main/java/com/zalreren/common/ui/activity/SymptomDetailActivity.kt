/*
 * Reuses the disease detail page, marked as detailType 1, and loads its entry through
 * getSymptomDetail.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Description: 症状详情：与疾病详情同一页面，列出潜在疾病和相关科普（取 diseaseDetailId）
 */
@Route(path = "/common/symptomDetail")
class SymptomDetailActivity : DiseaseDetailActivity() {

    override val detailType = 1

    override fun request(entryId: String) {
        mViewModel.getSymptomDetail(entryId)
    }
}
