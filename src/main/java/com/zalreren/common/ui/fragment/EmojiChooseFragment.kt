/*
 * Shows one page of emoji for a given type in an eight-column grid, with a header above it that
 * holds the text des and a row of recently used emoji. Tapping an emoji in the main grid saves its
 * flag to the recent list in SPHelper and then passes it to clickBlock. Tapping one in the recent
 * row only passes it on. The recent row is read once per initView, so picks made since then do not
 * show until the view is built again.
 */
package com.zalreren.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import com.zalreren.common.databinding.FragmentEmojiChooseBinding
import com.zalreren.common.databinding.HeadEmojiChooseBinding
import com.zalreren.common.ui.adapter.EmojiChooseAdapter
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.entity.EmojiBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.emoji.EmojiManager

/**
 * @param des 头部显示的文字
 * @param type 表情类型，用于获取表情列表
 * @param clickBlock 返回点击后的flag值
 *
 * The defaults give the no-argument constructor the system needs to restore the page.
 */
class EmojiChooseFragment(
    var des: String = "",
    var type: Int = 0,
    var clickBlock: (String) -> Unit = {}
) :
    BaseNormalFragment<FragmentEmojiChooseBinding>() {

    /**
     * A page the system restores after a rotation or a process restore has lost its text, type and
     * callback, and EmojiView builds new pages when the panel opens again, so it is removed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    // The header is a separate binding added as the main adapter's header view, so it scrolls
    // together with the full emoji grid.
    override fun initView() {
        //通过反射创建头部布局
        val headBinding = HeadEmojiChooseBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as HeadEmojiChooseBinding
        headBinding.apply {
                val recentAdapter = EmojiChooseAdapter()

                // Each saved flag is turned into an EmojiBean, and its file comes from
                // EmojiManager's code-to-file map. A flag with no entry in that map gets an empty
                // file string.
                val list = arrayListOf<EmojiBean>()
                SPHelper.getRecentUseEmoji().forEach {
                    val emojiEntity = EmojiBean(0, it, EmojiManager.getInstance().getEmojiCodeFileHashMap()[it] ?: "", 0, false)
                    list.add(emojiEntity)
                }
                recentTv.text = des
                // Recent taps do not call saveRecentUseEmoji, so choosing from this row leaves the
                // stored order unchanged.
                recentUseRv.gridLayoutManager(8).bindAdapter(recentAdapter).addOnItemClickListener { _, _, position ->
                    val emoji = recentAdapter.data[position]
                    clickBlock(emoji.flag)
                }.setList(list)

                val adapter = EmojiChooseAdapter().apply { removeAllHeaderView() }.apply {
                    addHeaderView(headBinding.root)
                }
                // The flag is saved before clickBlock runs, so the pick is stored even if the
                // callback leaves the page.
                binding.allEmojiRv.gridLayoutManager(8).bindAdapter(adapter).addOnItemClickListener { _, _, position ->
                    val emoji = adapter.data[position]
                    SPHelper.saveRecentUseEmoji(emoji.flag)
                    clickBlock(emoji.flag)
                }.setList(EmojiManager.getInstance().getFaces(type))

                // With no stored history, both the label and the row are hidden, so only des and
                // the full grid remain.
                if (list.isEmpty()) {
                    recentUseTv.gone()
                    recentUseRv.gone()
                } else {
                    recentUseTv.visible()
                    recentUseRv.visible()
                }
            }
    }
}
