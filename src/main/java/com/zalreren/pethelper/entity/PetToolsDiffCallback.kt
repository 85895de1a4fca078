/*
 * Lets DiffUtil match PetToolsEntity rows by petToolsId, and treats a matched row as unchanged
 * only when equals holds for the old and new objects.
 */
package com.zalreren.pethelper.entity

import androidx.recyclerview.widget.DiffUtil

/**
 * 宠物工具菜单的差异比较：同一工具按 petToolsId 判断，内容按全部字段判断。
 */
class PetToolsDiffCallback : DiffUtil.ItemCallback<PetToolsEntity>() {

    override fun areItemsTheSame(oldItem: PetToolsEntity, newItem: PetToolsEntity): Boolean =
        oldItem.petToolsId == newItem.petToolsId

    override fun areContentsTheSame(oldItem: PetToolsEntity, newItem: PetToolsEntity): Boolean =
        oldItem == newItem
}
