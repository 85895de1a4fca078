/*
 * Shows the pet kinds from kindRecords as a single-select tag list in an attached popup and
 * reports the chosen index to a listener the caller sets. selectedPosition tracks the highlighted
 * tag. pendingPosition lets a caller ask for a different highlight, which initPopupContent applies
 * after bindTags has filled the tags. A click on a new tag notifies the listener, moves the
 * highlight and closes the popup.
 */
package com.zalreren.discover.ui.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.zalreren.common.entity.KindBean
import com.zalreren.discover.R
import com.zalreren.pethelper.view.tagView.TagContainerLayout
import com.zalreren.pethelper.view.tagView.TagView
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.animator.PopupAnimator

/**
 *
 * 描述　: 宠物类别pop
 *
 */
class DiscoverKindPop(
    context: Context,
    private val kindRecords: List<KindBean.Record>
) : AttachPopupView(context) {
    /**
     * Set through setOnTagClickListener and null until then, so clicks before that only move the
     * highlight.
     */
    private var onTagSelected: ((Int) -> Unit)? = null
    private var selectedPosition = 0
    /**
     * Read only in initPopupContent, so a value set after that step does not change the highlight
     * through this class.
     */
    private var pendingPosition = 0

    override fun getImplLayoutId(): Int = R.layout.pop_discover_type

    override fun getPopupAnimator(): PopupAnimator = EmptyAnimator(popupContentView)


    fun setPendingPosition(position: Int) {
        pendingPosition = position
    }


    override fun initPopupContent() {
        super.initPopupContent()
        bindTags()
        // bindTags has just highlighted selectedPosition, so moving the highlight needs both the
        // deselect and the select; e.g. selected 0, pending 3 leaves only tag 3 highlighted.
        if (selectedPosition != pendingPosition) {
            tagLayout {
                deselectTagView(selectedPosition)
                selectTagView(pendingPosition)
            }
            selectedPosition = pendingPosition
        }
    }

    // 在标签容器上执行操作
    private fun tagLayout(block: TagContainerLayout.() -> Unit) {
        findViewById<TagContainerLayout>(R.id.discoverTag).block()
    }

    private fun bindTags() {
        // Tag order follows kindRecords, so a reported position is an index into that list.
        val list = kindRecords.map { it.kindName }
        tagLayout {
            tags = list
            selectTagView(selectedPosition)
            setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagClick(position: Int, text: String) {
                    // Clicking the highlighted tag does nothing and leaves the popup open; e.g.
                    // from 0, clicking 2 calls the listener with 2, highlights 2, clears 0, then
                    // dismisses.
                    if (selectedPosition != position) {
                        onTagSelected?.invoke(position)
                        selectTagView(position)
                        deselectTagView(selectedPosition)
                        selectedPosition = position
                        dismiss()
                    }
                }

                override fun onTagCrossClick(position: Int) {

                }

                override fun onTagLongClick(position: Int, text: String) {

                }

                override fun onSelectedTagDrag(position: Int, text: String) {

                }
            })
        }
    }

    fun setOnTagClickListener(listener: (Int) -> Unit) {
        this.onTagSelected = listener
    }
}
