package com.zalreren.common.vm

internal class PetsExistErrorHandler(
    private val model: CommonViewModel,
) : Function1<Int, Unit> {
    /**
     * Each call overwrites errorMessage with the raw code.
     */
    override fun invoke(code: Int) {
        model.errorMessage.value = code
    }
}
