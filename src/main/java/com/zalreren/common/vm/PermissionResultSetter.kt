package com.zalreren.common.vm

/**
 * Writes the returned permission result into userPermissionResult, with no other field set.
 */
internal class PermissionResultSetter(private val model: CommonViewModel) : (Int) -> Unit {
    override fun invoke(type: Int) {
        model.userPermissionResult.value = type
    }
}
