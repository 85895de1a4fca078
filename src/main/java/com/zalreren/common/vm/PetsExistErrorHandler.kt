package com.zalreren.common.vm

internal class PetsExistErrorHandler(
    private val model: CommonViewModel,
) : Function1<Int, Unit> {
    /**
     * Each call overwrites petsExistCount with the raw code.
     */
    override fun invoke(code: Int) {
        model.petsExistCount.value = code
    }
}
