/*
 * Binds menu entries to a draggable list, showing an add or delete icon per row depending on
 * whether the list is the "more" list, the edit state and the entry's own flags. changeEdit
 * updates that state and rebinds every row, and convert reads it for each row. Entries with
 * isDefault 1 are drawn selected and always hide the icon.
 */
package com.zalreren.pethelper.view.popWindow

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.base.R
import com.zalreren.pethelper.entity.MainMenuEntity
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class MainMenuAdapter(private val isMore: Boolean) : BaseQuickAdapter<MainMenuEntity, BaseViewHolder>(R.layout.item_main_menu), DraggableModule {

    init {
        // Registering the icon's id sends taps on it to the adapter's child-click listener.
        addChildClickViewIds(R.id.mainMenuAddOrDel)
    }

    private var isEdit = false

    /**
     * Stores the adapter flag, but flips each non-default item's own flag instead of setting it,
     * so two calls with true return the items to their earlier state.
     */
    fun changeEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        data.onEach { entity ->
            if (entity.isDefault != 1) {
                entity.isEdit = !entity.isEdit
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MainMenuEntity) {
        holder.getView<AppCompatTextView>(R.id.mainMenuName).apply {
            val delImg = holder.getView<ImageView>(R.id.mainMenuAddOrDel)
            text = item.menuName
            // This block picks the icon image; for non-default rows, visibility is decided again
            // below from item.isEdit.
            when {
                isMore -> {
                    delImg.visible()
                    delImg.setImageResource(R.mipmap.ic_main_menu_add)
                }
                isEdit -> {
                    delImg.visible()
                    delImg.setImageResource(R.mipmap.ic_main_menu_del)
                }
                else -> {
                    delImg.gone()
                }
            }
            when (item.isDefault) {
                1 -> {
                    isSelected = true
                    delImg.gone()
                }
                else -> {
                    isSelected = false
                    // Example: isMore false, adapter isEdit true and item.isEdit false sets the
                    // delete image but leaves it hidden.
                    when {
                        isMore -> {
                            delImg.visible()
                        }
                        item.isEdit -> {
                            delImg.visible()
                        }
                        else -> {
                            delImg.gone()
                        }
                    }
                }
            }
        }
    }
}
