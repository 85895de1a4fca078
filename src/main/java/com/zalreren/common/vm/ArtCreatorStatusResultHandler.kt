package com.zalreren.common.vm

//data result
class ArtCreatorStatusResultHandler(private val model: CommonViewModel) :
    ((Int) -> Unit) {
    override fun invoke(it: Int) {
        // The parsed status is published as is; only 1 counts as certified.
        model.artCreatorStatus.value =
            it
    }

}
