/*
 * Builds a sticker picker panel in which six tab views each load the file paths from one asset
 * folder into one shared StickerAdapter grid, and the adapter hands a chosen path back through
 * stickerBlock. All tabs reuse one binding and one adapter, so switching tabs swaps the adapter's
 * list and the grid's layout manager in place. The selected tab is shown only through the six icon
 * backgrounds, which each tab handler rewrites in full. The back button only calls disBlock,
 * leaving dismissal to the caller.
 */
package com.zalreren.common.view.emoji

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemEditImageStickerBinding
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import java.io.File
import java.io.IOException

/**
 * Takes two callbacks: disBlock runs for the back button, and stickerBlock receives the
 * asset-relative path of a chosen sticker, such as stickers/type3/a.png.
 */
class CustomEmojiView(context: Context, private val disBlock:()->Unit, private val stickerBlock: (path: String) -> Unit)  : LinearLayout(context){

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        // Inflated without a parent and attached to this layout only at the end of initView, after
        // every handler below is wired.
        val binding = ItemEditImageStickerBinding.inflate(LayoutInflater.from(context), null, false)
        val mStickerAdapter = StickerAdapter {
            stickerBlock(it)
        }
        // The first tab opens with four columns and the first folder's contents; every other tab
        // uses seven columns.
        binding.likeRv.layoutManager = GridLayoutManager(context,4)
        binding.likeRv.bindAdapter(mStickerAdapter).setList(listStickers(stickerPath))
        binding.likeIv.setBackgroundResource(R.drawable.shape_rect)
        binding.like.invoke {
            // Each tab handler gives its own icon shape_rect and the other five
            // shape_rect_unselct, so exactly one icon looks selected after any tab change.
            binding.likeIv.setBackgroundResource(R.drawable.shape_rect)
            binding.faceIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.catIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.dogIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.hamsterIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.chickenIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            // A new manager is needed because the other tabs switch the grid to seven columns;
            // without it, returning here would keep seven.
            binding.likeRv.layoutManager = GridLayoutManager(context,4)
            // setList replaces the adapter's data, so the previous tab's stickers are dropped
            // rather than appended.
            mStickerAdapter.setList(listStickers(stickerPath))
        }
        binding.face.invoke {
            binding.likeIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.faceIv.setBackgroundResource(R.drawable.shape_rect)
            binding.catIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.dogIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.hamsterIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.chickenIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.likeRv.layoutManager = GridLayoutManager(context,7)
            mStickerAdapter.setList(listStickers(facePath))
        }
        binding.cat.invoke {
            binding.likeIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.faceIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.catIv.setBackgroundResource(R.drawable.shape_rect)
            binding.dogIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.hamsterIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.chickenIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.likeRv.layoutManager = GridLayoutManager(context,7)
            mStickerAdapter.setList(listStickers(catPath))
        }
        binding.dog.invoke {
            binding.likeIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.faceIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.catIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.dogIv.setBackgroundResource(R.drawable.shape_rect)
            binding.hamsterIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.chickenIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.likeRv.layoutManager = GridLayoutManager(context,7)
            mStickerAdapter.setList(listStickers(dogPath))
        }
        binding.hamster.invoke {
            binding.likeIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.faceIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.catIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.dogIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.hamsterIv.setBackgroundResource(R.drawable.shape_rect)
            binding.chickenIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.likeRv.layoutManager = GridLayoutManager(context,7)
            mStickerAdapter.setList(listStickers(hamsterPath))
        }
        binding.chicken.invoke {
            binding.likeIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.faceIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.catIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.dogIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.hamsterIv.setBackgroundResource(R.drawable.shape_rect_unselct)
            binding.chickenIv.setBackgroundResource(R.drawable.shape_rect)
            binding.likeRv.layoutManager = GridLayoutManager(context,7)
            mStickerAdapter.setList(listStickers(chickenPath))
        }
        // Only signals the caller; the panel does not hide or remove itself.
        binding.backBtn.invoke {
            disBlock()
        }
        this.addView(binding.root)
    }

    /**
     * 获取指定路径下的所有文件名称
     */
    private fun listStickers(folderPath: String): List<String> {
        // Returns an empty list when the listing yields null or throws IOException, so the grid
        // just shows nothing for that tab.
        val stickerPathList: MutableList<String> = ArrayList()
        try {
            val names = context.assets.list(folderPath)
            if (names != null) {
                for (name in names) {
                    // Paths stay relative to the assets root: folder stickers/type2 with entry
                    // a.png gives stickers/type2/a.png, which StickerAdapter turns into an
                    // android_asset URI.
                    stickerPathList.add(folderPath + File.separator + name)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stickerPathList
    }
    /**
     * Asset-relative folders, one per tab; each string becomes the prefix of every path passed to
     * the adapter and to stickerBlock.
     */
    companion object {

        // 分别放置六种资源文件
        const val stickerPath = "stickers/type1"
        const val facePath = "stickers/type2"
        const val catPath = "stickers/type3"
        const val dogPath = "stickers/type4"
        const val hamsterPath = "stickers/type5"
        const val chickenPath = "stickers/type6"
    }
}
