/*
 * Shows the signed-in user's pets as a paged list with pull-to-refresh, load-more and a skeleton
 * placeholder, and either returns a tapped pet to the caller or opens its tools screen. Requests
 * go through the view model's getPetPageList with a page number and a size of 10. Results come
 * back on petPage, which goes to onPageLoaded and then showPets, while errors on petListError go
 * to onLoadFailed. The fields page and hasMore are shared by every path: a response sets hasMore
 * and may advance page, and refresh or a "refreshPetInfo" bus event resets page to 1.
 */
package com.zalreren.information.pet.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityMineAllPetBinding
import com.zalreren.information.pet.ui.adapter.MineAllPetAdapter
import com.zalreren.information.pet.vm.getPetPageList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import java.io.Serializable

@Route(path = "/information/allPet")
class MineAllPetActivity : BaseActivity<ActivityMineAllPetBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * 判断是否来源于选择宠物
     */
    private val isFromSel: Boolean by lazy {
        // Defaults to false when the extra is absent, so a plain launch opens the list in browse
        // mode.
        intent.getBooleanExtra("isFromSel", false)
    }

    /**
     * 是否还有更多数据
     */
    private var hasMore = false

    /**
     *  适配器
     */
    private val petAdapter: MineAllPetAdapter by lazy {
        // The adapter is built with the selection flag, so the intent is read the first time the
        // adapter is touched.
        MineAllPetAdapter(isFromSel)
    }

    /**
     * 第几页
     */
    private var page: Int = 1

    /**
     * 骨架屏
     */
    private val skeleton: SkeletonScreen by lazy {
        // The builder chain ends in show(), so the first access both creates the skeleton over the
        // RecyclerView and displays it, with item_mine_pet_skeleton rows and an animation duration
        // of 2000 ms.
        Skeleton.bind(binding.mineAllPetRv)
            .adapter(petAdapter)
            .load(R.layout.item_mine_pet_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /***************************生命周期****************************/

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * @description 注册数据观察
     */
    override fun startObserve() {
        mViewModel.apply {
            // 宠物数据
            petPage.observe(this@MineAllPetActivity, Observer {
                onPageLoaded(it)
            })

            // 加载失败
            petListError.observe(this@MineAllPetActivity, Observer {
                onLoadFailed(it)
            })
        }
    }

    /**
     * @description 首次加载
     */
    override fun initData() {
        skeleton.show()
        // First request: page 1, 10 items per page.
        mViewModel.getPetPageList(page, 10)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // 刷新宠物
        observeRefreshPetInfo()

        initRecyclerView()
        // 点击添加
        binding.mineAllPetBar.rightView.invoke {
            loginOperate {
                ARouterUtil.startActivity("/information/petAdd")
            }
        }
    }

    /**************************业务逻辑**************************/

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        binding.mineAllPetRefresh.setOnRefreshListener(this)
        binding.mineAllPetRv.linearLayoutVertical().bindAdapter(petAdapter).addOnItemClickListener { _, _, pos ->
            if (isFromSel) {
                val intent = Intent()
                // In selection mode the tapped PetBean is cast to Serializable, returned under
                // "petEntity" with RESULT_OK, and the screen closes.
                intent.putExtra("petEntity", petAdapter.data[pos] as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // In browse mode the row's petId and petNickname are passed as "petId" and
                // "petName".
                ARouter.getInstance().build("/information/petTools")
                    .withString("petId", petAdapter.data[pos].petId)
                    .withString("petName", petAdapter.data[pos].petNickname)
                    .navigation()
            }
        }.addOnLoadMoreListener(this)
    }

    /**
     * @description 加载成功
     */
    private fun onPageLoaded(it: PageBean<PetBean>) {
        // page is still the page just requested, because it only advances afterwards in showPets.
        // With pages = 3, loading page 1 gives true, and loading page 3 gives false.
        hasMore = page < it.pages
        showPets(it.records)
    }

    /**
     * @description 加载失败
     */
    private fun onLoadFailed(holder: String) {
        binding.mineAllPetRefresh.finishRefresh(200)
        binding.mineAllPetRefresh.setEnableRefresh(true)
        skeleton.hide()
        petAdapter.run {
            when {
                // When more pages remain and a later page failed, the failure shows on the
                // load-more footer and the rows already shown stay. Otherwise (page 1) the whole
                // list shows a no-network or error view.
                hasMore && page > 1 -> loadMoreFail()
                // The error string decides between the no-network view and the generic error view.
                isNoNetwork(holder) -> setNoNetworkView()
                else -> setErrorView()
            }
        }
    }

    /**
     * @description 显示宠物列表
     */
    private fun showPets(pets: MutableList<PetBean>) {
        // Closes the refresh header after 200 ms and turns pull-to-refresh back on, since
        // onLoadMore turns it off.
        binding.mineAllPetRefresh.finishRefresh(200)
        binding.mineAllPetRefresh.setEnableRefresh(true)
        when {
            pets.isEmpty() -> {
                // An empty result hides the skeleton only on page 1, but it sets the no-data view
                // on any page.
                if (page == 1) skeleton.hide()
                petAdapter.setNoDataView()
            }
            page == 1 -> {
                // setList replaces all rows, so a refresh drops every page loaded earlier.
                petAdapter.setList(pets)
                skeleton.hide()
            }
            else -> {
                petAdapter.addData(pets)
            }
        }
        // With pages = 3, after page 1 loads hasMore is true and page becomes 2, so the next
        // onLoadMore requests page 2.
        if (hasMore) page++
        petAdapter.loadMoreComplete()
    }

    /**
     * @description 刷新宠物信息
     */
    private fun observeRefreshPetInfo() {
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this, Observer {
            onRefreshPetInfo(it)
        })
    }

    /**
     * @description 刷新宠物
     */
    private fun onRefreshPetInfo(bean: PetBean) {
        // Any "refreshPetInfo" event reloads the list from page 1; the posted PetBean itself is
        // not read.
        page = 1
        // Unlike onRefresh, this reload does not show the skeleton.
        mViewModel.getPetPageList(page, 10)
    }
    /***************************回调**************************/

    /**
     * @description 加载更多
     */
    override fun onLoadMore() {
        // Pull-to-refresh stays off until a response or failure arrives, so a pull cannot reset
        // page while a later page is loading.
        binding.mineAllPetRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getPetPageList(page, 10)
        } else {
            // With no more pages, the footer shows its end state and refresh is turned back on
            // right away, because no request is made.
            petAdapter.loadMoreEnd()
            binding.mineAllPetRefresh.setEnableRefresh(true)
        }
    }

    /**
     * @description 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only page is reset here; hasMore keeps its old value until the page 1 response
        // recomputes it.
        page = 1
        skeleton.show()
        mViewModel.getPetPageList(page, 10)
    }
}
