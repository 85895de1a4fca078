/*
 * Shows two panes: a vertical list of wiki types for the kind passed in arguments, and a
 * two-column grid of wikis for the selected type; tapping a wiki opens a thematic detail route.
 * initLazy requests the type list, and when it arrives the fragment selects a type and makes the
 * first wiki request. A type-list failure switches the whole screen to an error state, while a
 * wiki failure shows only inside the grid adapter, which has its own retry. oldPosition and
 * wikiTypeId hold the current selection that the click, retry and observer paths share.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.FragmentWikiBinding
import com.zalreren.common.ui.adapter.WikiAdapter
import com.zalreren.common.ui.adapter.WikiTypeAdapter
import com.zalreren.common.vm.WikiViewModel
import com.zalreren.pethelper.base.BaseLoadFragment
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class WikiFragment : BaseLoadFragment<FragmentWikiBinding, WikiViewModel>() {

  companion object {
    private const val KIND = "WikiFragment_Type"
    fun newInstance(kind: String): WikiFragment {
      return WikiFragment().apply {
        arguments = bundleOf(
          KIND to kind
        )
      }
    }
  }

  /**
   * Index of the highlighted type; a tap on that same index is ignored.
   */
  private var oldPosition = 0

  private val wikiKind: String by lazy {
    // The kind is read from the arguments once and then cached.
    arguments?.getString(KIND, "") ?: ""
  }

  private val adapterType: WikiTypeAdapter by lazy {
    WikiTypeAdapter()
  }

  private val adapterWiki: WikiAdapter by lazy {
    WikiAdapter()
  }

  private var wikiTypeId = ""

  override fun initLazy() {
    mViewModel.getWikiTypeList(wikiKind)
  }

  private fun initRv() {
    binding
      .wikiTypeRv
      .linearLayoutVertical()
      .bindAdapter(adapterType)
      .addOnItemClickListener { adapter, view, position ->
        if (oldPosition != position) {
          adapterType.selectPosition(oldPosition, position)
          // The grid is cleared and set to its loading view before the request, so wikis of the
          // previous type do not stay visible under the new one.
          adapterWiki.setList(emptyList())
          adapterWiki.setLoadingView()
          wikiTypeId = adapterType.data[position].wikiTypeId
          mViewModel.getWiki(wikiTypeId)
          oldPosition = position
        }
      }
    binding
      .wikiRv
      .gridLayoutManager(2)
      .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
      .bindAdapter(adapterWiki)
      .addOnItemClickListener { adapter, view, position ->
        ARouter.getInstance()
          .build("/home/thematicDetail")
          .withString("thematicId", adapterWiki.data[position].wikiId)
          .navigation()
      }
      .addOnRetryListener {
        // Retry re-requests whichever type is stored in wikiTypeId.
        adapterWiki.setLoadingView()
        mViewModel.getWiki(wikiTypeId)
      }
  }

  override fun initView() {
    initRv()
  }

  override fun providerVMClass(): Class<WikiViewModel> {

    return WikiViewModel::class.java
  }

  override fun startObserve() {
    mViewModel.wikiTypeList.observe(this, {
      if (it.isEmpty()) {
        showApiEmpty()
      } else {
        showApiSuccess()
        adapterType.setList(it)
        // Marks the type at oldPosition as selected, but requests wikis for the type at index 0.
        adapterType.data[oldPosition].isSelected = true
        wikiTypeId = adapterType.data[0].wikiTypeId
        adapterWiki.setLoadingView()
        mViewModel.getWiki(wikiTypeId)

      }

    })
    mViewModel.wikiTypeError
      .observe(this, {
        if (isNoNetwork(it)) {
          showNoNetwork()
        } else {
          showApiError()
        }
      })
    mViewModel.wikiList
      .observe(this, {
        if (it.isEmpty()) {
          adapterWiki.setNoDataView()
        } else {
          adapterWiki.setList(it)
        }
      })
    mViewModel.wikiError
      .observe(this, {
        if (isNoNetwork(it)) {
          // Wiki errors replace only the grid content, so the type list stays usable.
          adapterWiki.setNoNetworkView()
        } else {
          adapterWiki.setErrorView()
        }
      })

  }

  override fun loadErrorClick() {
    // Retrying from a screen error reloads the type list, and its observer then reloads the wikis.
    mViewModel.getWikiTypeList(wikiKind)
  }
}
