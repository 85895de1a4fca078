package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The draft box: one page of drafts of a post type into postDetailPage, one draft into postDetail.
 */

fun CommonViewModel.loadDraftList(page: Int, type: String) {
    viewModelScope.launch { DraftListRequest(this@loadDraftList).load(page, type) }
}

fun CommonViewModel.getDraftDetail(draftBoxId: String) {
    viewModelScope.launch { DraftDetailRequest(draftBoxId, this@getDraftDetail).load() }
}
