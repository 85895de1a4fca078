/*
 * Shows a post's praises in tabs: a first tab with no type filter, then one tab per praise type
 * (HEART, RICH, GOOD, LOVE, RUA), each backed by a PraiseFragment for the same post. newInstance
 * packs the post id, post type and per-type counts into arguments. initView calls initVp, which
 * writes those counts into the tab entities, builds the six pages and links a ViewPager2 to a
 * CommonNavigator tab bar through ClipPraiseAdapter. Later, operatorPraise keeps the counts and
 * lists in step when a praise is added or removed. It needs initVp to have run first, because it
 * uses the lateinit fragments and clipAdapter.
 */
package com.zalreren.discover.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalreren.common.entity.ArticlePraiseBean
import com.zalreren.discover.databinding.FragmentPostPraiseBinding
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.view.tab.adapter.ClipPraiseAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PostPraiseFragment : BaseNormalFragment<FragmentPostPraiseBinding>() {
    /**
     * postType and postId are read lazily from arguments and fall back to an empty string when the
     * arguments or the key are absent.
     */
    private val postType: String by lazy { arguments?.getString("postType", "") ?: "" }
    private val postId: String by lazy { arguments?.getString("postId", "") ?: "" }
    /**
     * Holds the list stored under PRAISE_BEAN by newInstance. Each bean carries an upvoteAttitude
     * type and its postUpvoteCount.
     */
    private val praiseBeans: List<ArticlePraiseBean> by lazy {
        arguments?.getSerializable(
            PRAISE_BEAN
        ) as List<ArticlePraiseBean>
    }
    /**
     * The order of pages here must match the order of titles in initVp, because the pager and the
     * tab bar share indices: 0 is the unfiltered page, then heart, rich, good, love and rua.
     */
    val fragmentList = mutableListOf<Fragment>()
    private lateinit var allFragment: PraiseFragment
    private lateinit var heartFragment: PraiseFragment
    private lateinit var richFragment: PraiseFragment
    private lateinit var goodFragment: PraiseFragment
    private lateinit var loveFragment: PraiseFragment
    private lateinit var ruaFragment: PraiseFragment
    /**
     * The tab entities are kept as fields so that operatorPraise can change their content and pass
     * the same objects back to the adapter.
     */
    private val praiseHeartTabBean =
        PraiseTabEntity(id = PraiseOp.HEART.typeId, imageResource = PraiseOp.HEART.smallRes)
    private val praiseRichTabBean =
        PraiseTabEntity(id = PraiseOp.RICH.typeId, imageResource = PraiseOp.RICH.smallRes)
    private val praiseGoodTabBean =
        PraiseTabEntity(id = PraiseOp.GOOD.typeId, imageResource = PraiseOp.GOOD.smallRes)
    private val praiseLoveTabBean =
        PraiseTabEntity(id = PraiseOp.LOVE.typeId, imageResource = PraiseOp.LOVE.smallRes)
    private val praiseRuaTabBean =
        PraiseTabEntity(id = PraiseOp.RUA.typeId, imageResource = PraiseOp.RUA.smallRes)

    companion object {
        private const val PRAISE_BEAN = "PostPraiseFragment_praiseBeans"

        // The argument keys must match the ones read by the lazy properties above, or those reads
        // fall back to their defaults.
        fun newInstance(postId: String, postType: String, praiseBeans: List<ArticlePraiseBean>) =
            PostPraiseFragment().apply {
                arguments = bundleOf(
                    "postId" to postId,
                    "postType" to postType,
                    PRAISE_BEAN to praiseBeans
                )
            }
    }

    private var clipAdapter: ClipPraiseAdapter? = null

    private fun initVp() {
        praiseBeans.forEach {
            // Each bean's count goes into the tab of its type, and unknown types are skipped. If a
            // type appears twice, the later bean wins. For example, beans (HEART, 3) and (RICH, 0)
            // set the heart content to "3" and the rich content to "0", and the other tabs keep
            // their initial content.
            when (PraiseOp.typeOf(it.upvoteAttitude)) {
                PraiseOp.HEART -> {
                    praiseHeartTabBean.content = it.postUpvoteCount.toString()
                }

                PraiseOp.RICH -> {
                    praiseRichTabBean.content = it.postUpvoteCount.toString()
                }
                PraiseOp.GOOD -> {
                    praiseGoodTabBean.content = it.postUpvoteCount.toString()
                }
                PraiseOp.LOVE -> {
                    praiseLoveTabBean.content = it.postUpvoteCount.toString()
                }
                PraiseOp.RUA -> {
                    praiseRuaTabBean.content = it.postUpvoteCount.toString()
                }
                else -> {
                }
            }
        }
        // The first title has empty content, so that tab shows no count.
        val titles = mutableListOf(
            PraiseTabEntity("全部", ""),
            praiseHeartTabBean,
            praiseRichTabBean,
            praiseGoodTabBean,
            praiseLoveTabBean,
            praiseRuaTabBean
        )
        // The first page gets no type id, unlike the five typed pages below it.
        allFragment = PraiseFragment.newInstance(postId, postType)
        fragmentList.add(allFragment)
        heartFragment =
            PraiseFragment.newInstance(postId, postType, PraiseOp.HEART.typeId.toString())
        fragmentList.add(heartFragment)
        richFragment =
            PraiseFragment.newInstance(postId, postType, PraiseOp.RICH.typeId.toString())
        fragmentList.add(richFragment)
        goodFragment =
            PraiseFragment.newInstance(postId, postType, PraiseOp.GOOD.typeId.toString())
        fragmentList.add(goodFragment)
        loveFragment =
            PraiseFragment.newInstance(postId, postType, PraiseOp.LOVE.typeId.toString())
        fragmentList.add(loveFragment)
        ruaFragment =
            PraiseFragment.newInstance(postId, postType, PraiseOp.RUA.typeId.toString())
        fragmentList.add(ruaFragment)
        val adapter = FragmentLazyStateAdapter(requireActivity(), fragmentList)
        binding.postPraiseVp.setAdapter(adapter)
        val navigator = CommonNavigator(requireActivity())
        navigator.isAdjustMode = false
        navigator.isSkimOver = true
        clipAdapter = ClipPraiseAdapter(requireActivity(), binding.postPraiseVp, titles)
        navigator.adapter = clipAdapter
        binding.postPraiseTab.navigator = navigator
        // ViewPager2Helper.bind ties page scrolling to tab selection so that the tab bar follows
        // swipes.
        ViewPager2Helper.bind(binding.postPraiseTab, binding.postPraiseVp)
        binding.postPraiseVp.setCurrentItem(0)
        // The offscreen limit equals the page count, six here, so ViewPager2 keeps every page
        // attached while another is shown.
        binding.postPraiseVp.setOffscreenPageLimit(if (fragmentList.isNotEmpty()) fragmentList.size else 1)
    }

    override fun initView() {
        initVp()
    }

    /**
     * status is a PraiseOp typeId, and isAdd picks increment or decrement. For example, with heart
     * content "3", operatorPraise(HEART.typeId, true) parses the content with changeLong, adds 1
     * and formats 4 with dealNum, then calls heartFragment.insertData. A status that matches no
     * type changes no typed tab.
     */
    fun operatorPraise(status: Int, isAdd: Boolean) {
        if (status == PraiseOp.HEART.typeId) {
            if (isAdd) {
                praiseHeartTabBean.content =
                    dealNum(praiseHeartTabBean.content.changeLong() + 1)
                heartFragment.insertData()
            } else {
                praiseHeartTabBean.content =
                    dealNum(praiseHeartTabBean.content.changeLong() - 1)
                heartFragment.delData()
            }
        } else if (status == PraiseOp.RICH.typeId) {
            if (isAdd) {
                praiseRichTabBean.content =
                    dealNum(praiseRichTabBean.content.changeLong() + 1)
                richFragment.insertData()
            } else {
                praiseRichTabBean.content =
                    dealNum(praiseRichTabBean.content.changeLong() - 1)
                richFragment.delData()
            }
        } else if (status == PraiseOp.GOOD.typeId) {
            if (isAdd) {
                praiseGoodTabBean.content =
                    dealNum(praiseGoodTabBean.content.changeLong() + 1)
                goodFragment.insertData()
            } else {
                praiseGoodTabBean.content =
                    dealNum(praiseGoodTabBean.content.changeLong() - 1)
                goodFragment.delData()
            }
        } else if (status == PraiseOp.LOVE.typeId) {
            if (isAdd) {
                praiseLoveTabBean.content =
                    dealNum(praiseLoveTabBean.content.changeLong() + 1)
                loveFragment.insertData()
            } else {
                praiseLoveTabBean.content =
                    dealNum(praiseLoveTabBean.content.changeLong() - 1)
                loveFragment.delData()
            }
        } else if (status == PraiseOp.RUA.typeId) {
            if (isAdd) {
                praiseRuaTabBean.content =
                    dealNum(praiseRuaTabBean.content.changeLong() + 1)
                ruaFragment.insertData()
            } else {
                praiseRuaTabBean.content =
                    dealNum(praiseRuaTabBean.content.changeLong() - 1)
                ruaFragment.delData()
            }
        }
        // The unfiltered page is updated on every call, whatever the status, even when no typed
        // branch matched.
        if (isAdd) {
            allFragment.insertData()
        } else {
            allFragment.delData()
        }
        // The titles are rebuilt in the same order as in initVp so that tab positions stay aligned
        // with the pages. The !! requires that initVp has already set clipAdapter.
        clipAdapter!!.refreshTitles(
            mutableListOf(
                PraiseTabEntity("全部", ""),
                praiseHeartTabBean,
                praiseRichTabBean,
                praiseGoodTabBean,
                praiseLoveTabBean,
                praiseRuaTabBean
            )
        )
    }
}
