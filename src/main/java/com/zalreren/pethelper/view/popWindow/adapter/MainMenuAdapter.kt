/*
 * Displays MainMenuBean rows, each with a single add-or-delete icon. The icon's look depends on
 * whether the adapter was built for the "more" list (isMore) and on edit mode. changeEdit pushes
 * the edit flag into both the adapter and every item, and convert reads both. Taps on the icon
 * arrive through the child click listener, and dragging is handled by SweetDraggableModule.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemMainMenuBinding
import com.zalreren.pethelper.entity.MainMenuBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.SweetDraggableModule

/**
 * 模块
 */
class MainMenuAdapter(private val isMore: Boolean) :
    BaseQuickAdapter<MainMenuBean, BaseViewHolder>(R.layout.item_main_menu),
    DraggableModule {

    /**
     * Adapter-wide edit mode. In convert it selects the delete icon, while visibility for rows
     * outside the "more" list comes from each item's own isEdit.
     */
    private var isEdit = false

    init {
        // Registers the icon for BaseQuickAdapter's child click callbacks, so the owner can tell
        // add or delete taps apart from taps on the whole row.
        addChildClickViewIds(R.id.mainMenuAddOrDel)
    }

    /**
     * Supplies SweetDraggableModule in place of the library's default draggable module for this
     * adapter.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return SweetDraggableModule(baseQuickAdapter)
    }

    /**
     * Stores the mode, sets every item's isEdit flag to it, then redraws all rows so both changes take
     * effect.
     */
    fun changeEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        data.onEach {
            it.isEdit = isEdit
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MainMenuBean) {
        val binding = holder.getBinding(ItemMainMenuBinding::bind)
        with(binding) {
            // menu type 3 shows the saved same-city name
            mainMenuName.text = when (item.menuType) {
                3 -> {
                    SPHelper.sameCityName
                }
                else -> {
                    item.menuName
                }
            }
            when {
                isMore -> {
                    mainMenuAddOrDel.visible()
                    mainMenuAddOrDel.setImageResource(R.mipmap.ic_main_menu_add)
                }
                isEdit -> {
                    mainMenuAddOrDel.visible()
                    mainMenuAddOrDel.setImageResource(R.mipmap.ic_main_menu_del)
                }
                else -> {
                    mainMenuAddOrDel.gone()
                }
            }
            when {
                isMore -> {
                    mainMenuAddOrDel.visible()
                }
                else -> {
                    if (item.isEdit) {
                        mainMenuAddOrDel.visible()
                    } else {
                        mainMenuAddOrDel.gone()
                    }
                }
            }
        }
    }

}
