/*
 * Copies each parsed VersionResponse into the model's version field, replacing any earlier value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.VersionResponse

internal class VersionSetter(private val model: CommonViewModel) : (VersionResponse) -> Unit {

    override fun invoke(version: VersionResponse) {
        // 保存版本信息
        model.version.value = version
    }
}
