/*
 * Shows a vertical list of recommended pairs for a location read from SPHelper, loaded through
 * ServeViewModel. initLazy, taps on the error and no-network views, and refresh(true) all show the
 * skeleton and call requestPairs. The observers in startObserve then hide the skeleton and either
 * fill the adapter or swap in the empty, no-network or error view. Tapping a row routes to the
 * pair detail screen with that row's pairId.
 */
package com.zalreren.serve.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.serve.R
import com.zalreren.serve.databinding.FragmentRecommPairBinding
import com.zalreren.serve.ui.adapter.RecommPairAdapter
import com.zalreren.serve.vm.ServeViewModel
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import kotlinx.android.synthetic.main.fragment_recomm_pair.*

class RecommendPairFragment : BaseFragment<FragmentRecommPairBinding, ServeViewModel>() {

    private var serveLongitude: String
    private var serveLatitude: String
    private var serveCityCode: String

    // The location is read only once, when the fragment is constructed, so later SPHelper changes
    // do not reach this instance's requests.
    init {
        serveLongitude = SPHelper.getLongitude()
        serveLatitude = SPHelper.getLatitude()
        serveCityCode = SPHelper.getCityCode()
    }

    companion object{
        /**
         * refresh's default of false only returns the fragment, so construction neither sends a
         * request nor touches skeletonScreen, which needs recPairRv to exist.
         */
        fun newInstance() = RecommendPairFragment().refresh()
    }

    private val adapter: RecommPairAdapter by lazy { RecommPairAdapter() }


    // Placeholder list shown over recPairRv while the pairs are loading
    private val skeletonScreen: RecyclerViewSkeletonScreen by lazy {
        // The builder already calls show(), so the skeleton appears at first access, which happens
        // in initLazy, a retry tap or refresh(true).
        val skeleton = Skeleton.bind(recPairRv)
            .adapter(adapter)
            .load(R.layout.item_recomm_server_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
        skeleton
    }

    // The view is inflated against recPairRv's parent for its layout params but not attached, and
    // is handed to adapter.setEmptyView later.
    private val errorView by lazy {
        val view = recPairRv;
        val viewGroup = view.parent as ViewGroup;
        layoutInflater.inflate(R.layout.view_error, viewGroup, false);
    }
    private val emptyView by lazy {
        val view = recPairRv;
        val viewGroup = view.parent as ViewGroup;
        layoutInflater.inflate(R.layout.view_empty, viewGroup, false);
    }
    private val noNetworkView by lazy {
        val view = recPairRv;
        val viewGroup = view.parent as ViewGroup;
        layoutInflater.inflate(R.layout.view_no_network, viewGroup, false);
    }

    override fun initLazy() {
        skeletonScreen.show()
        requestPairs()
    }


    @SuppressLint("CheckResult")
    override fun initView() {
        // Both retry taps are throttled and repeat the initial load, skeleton included.
        errorView.findViewById<View>(R.id.errorRoot).clicksThrottleFirst().subscribe {
            skeletonScreen.show()
            requestPairs()
        }
        noNetworkView.findViewById<View>(R.id.noNetworkRootLayout).clicksThrottleFirst().subscribe {
            skeletonScreen.show()
            requestPairs()
        }
        // The position indexes adapter.data, and that item's pairId is passed on.
        recPairRv.linearLayoutVertical().bindAdapter(adapter).setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/serve/pairDetail")
                .withString("pairId",adapter.data[position].pairId)
                .navigation()
        }
    }

    override fun providerVMClass(): Class<ServeViewModel>  = ServeViewModel::class.java

    override fun startObserve() {
        mViewModel.run {
            recommendPairLiveData.observe(this@RecommendPairFragment, Observer {
                skeletonScreen.hide()
                // Old rows are cleared before the empty view is set, so a previous result does not
                // stay on screen.
                if (it.isNullOrEmpty()) {
                    adapter.replaceData(ArrayList())
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.setNewData(it)
                }
            })
            recommendPairErrorLiveData.observe(this@RecommendPairFragment, Observer {
                skeletonScreen.hide()
                // The error value decides which view is shown: noNetworkView when isNoNetwork
                // accepts it, errorView otherwise.
                adapter.setEmptyView(if (isNoNetwork(it)) noNetworkView else errorView)
            })
        }
    }

    private fun requestPairs() {
        // Each request sends the three stored location values under the keys cityCode, latitude
        // and longitude.
        mViewModel.recommendPair(
                hashMapOf<String, String>().apply {
                    this["cityCode"] = serveCityCode
                    this["latitude"] = serveLatitude
                    this["longitude"] = serveLongitude
                }
        )
    }

    // The fragment is returned so the call can be chained, as newInstance does.
    fun refresh(autoRefresh:Boolean =false):RecommendPairFragment{
        if(autoRefresh) {
            skeletonScreen.show()
            requestPairs()
        }
        return this
    }

}
