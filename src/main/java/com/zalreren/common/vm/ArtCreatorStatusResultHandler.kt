package com.zalreren.common.vm

//data result
class ArtCreatorStatusResultHandler(private val model: CommonViewModel) :
    ((Int) -> Unit) {
    override fun invoke(it: Int) {
        // The parsed Int is ignored, so any successful response sets the status to 1.
        model.artCreatorStatus.value =
            1
    }

}
