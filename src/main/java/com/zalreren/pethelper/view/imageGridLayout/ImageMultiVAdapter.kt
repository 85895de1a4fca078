/*
 * Holds picture URLs for a grid of square image cells and binds each cell: it loads the image,
 * shows the GIF badge for GIF URLs and forwards taps to the item delegate. bindData replaces the
 * whole list, while move reorders it in place during drags, so the list from getPictures follows
 * the user's rearranging.
 */
package com.zalreren.pethelper.view.imageGridLayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.zalreren.base.databinding.ItemMultiImageBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.isGif

/**
 * ImageNice9Layout 的图片适配器：每格一张图（GIF 加角标），可拖动交换位置。
 */
class ImageMultiVAdapter(
    layoutManager: VirtualLayoutManager,
    private val context: Context,
    private val canDrag: Boolean,
    private val itemMargin: Int,
    private val leftRightSpace: Int
) : VirtualLayoutAdapter<ImageMultiVAdapter.MultiViewHolder>(layoutManager) {

    private val pictures: MutableList<String> = ArrayList()
    private var itemDelegate: ImageNice9Layout.ItemDelegate? = null

    class MultiViewHolder(val binding: ItemMultiImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not show until bindData is called again.
     */
    fun bindData(pictures: List<String>) {
        this.pictures.clear()
        this.pictures.addAll(pictures)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list typed as List, so the caller sees later moves without
     * asking again.
     */
    fun getPictures(): List<String> = pictures

    fun setItemDelegate(itemDelegate: ImageNice9Layout.ItemDelegate) {
        this.itemDelegate = itemDelegate
    }

    /**
     * Moves the picture at [from] to [to], as a drag does.
     */
    fun move(from: Int, to: Int) {
        if (from !in pictures.indices || to !in pictures.indices) return
        // Removing first shifts later items left, then inserting at to places the item there; for
        // [A, B, C, D], move(0, 2) gives [B, C, A, D].
        pictures.add(to, pictures.removeAt(from))
        notifyItemMoved(from, to)
    }

    fun isCanDrag() = canDrag

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder =
        MultiViewHolder(ItemMultiImageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        val url = pictures[position]
        // With a 1080 px wide screen, leftRightSpace 60 and itemMargin 15, each cell is (1080 - 60
        // - 30) / 3 = 330 px tall.
        holder.binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Square cells: the helper sets the width, the height follows it.
            height = (context.resources.displayMetrics.widthPixels - leftRightSpace - itemMargin * 2) / 3
        }
        ImageLoader.load(context, url, holder.binding.itemMultiImage, true)
        holder.binding.itemMultiImageGif.visibility = if (url.isGif()) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a cell
            // moved by a drag reports its current index.
            itemDelegate?.onItemClick(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int = pictures.size
}
