/*
 * Shows one pet's profile screen: a header with avatar, badge, name and a breed/gender/birthday
 * line, a four-column grid of tool entries, and up to three loss records. The load runs initData →
 * loadPetInfo → petInfo observer → showPetInfo. When the pet's card is bound (isBindingCard == 2),
 * showPetInfo also calls getPetLoss, whose page arrives through petLossPage and feeds
 * showLossRecords. A "refreshPetInfo" bus event either closes the screen or repeats the same load,
 * and retry after an error does the same. Every route opened from here carries only petId.
 */
package com.zalreren.information.pet.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.PetToolsAdapter
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.information.databinding.ActivityPetRecordManageBinding
import com.zalreren.information.pet.entity.PetLossBean
import com.zalreren.information.pet.ui.adapter.PetLossAdapter
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PetToolsOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getPetToolsList
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * @Description 宠物工具箱
 */
@Route(path = "/information/petTools")
class PetToolsActivity : BaseActivity<ActivityPetRecordManageBinding, PetViewModel>() {

    /**
     * Filled by ARouter from the "petId" extra and stays empty if nothing fills it. It keys the
     * pet load, the tool routes, the loss query and every outgoing route.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    @Autowired(name = "petName")
    @JvmField
    var petName: String = ""

    private val adapterPetTool: PetToolsAdapter by lazy { PetToolsAdapter() }

    private val adapterLoss: PetLossAdapter by lazy { PetLossAdapter() }

    /**
     * Any status other than 3 reloads the pet, including the 1 that PetsAddActivity posts after
     * adding a pet. The observer is tied to this activity's lifecycle.
     */
    private fun observePetRefresh() {
        LiveEventBus
            .get("refreshPetInfo", PetBean::class.java)
            .observe(this) { bean ->
                // 3 表示宠物已被删除
                if (bean.optionStatus == 3) {
                    finish()
                } else {
                    // Reloads through the same path as initData, so the petInfo observer repaints
                    // the header and queries the loss records again.
                    mViewModel.launch { mViewModel.loadPetInfo(petId) }
                }
            }
    }

    /**
     * 寻回信息适配器
     */
    private val lossAdapter: PetLossAdapter
        get() = adapterLoss

    /**
     * 宠物记录管理适配器
     */
    private val petToolAdapter: PetToolsAdapter
        get() = adapterPetTool

    /**
     * Each tapped loss record opens the shared map screen at that record's coordinates and
     * address.
     */
    private fun initLossRv() {
        binding.petRecordLossRv.linearLayoutVertical()
            .bindAdapter(lossAdapter)
            .addOnItemClickListener { _, _, position ->
                lossAdapter.data[position].run {
                    // Built from the record's lat/lng so it can travel as a Parcelable extra.
                    val latLng = LatLng(this.lat, this.lng)
                    ARouter.getInstance().build("/common/map")
                        .withString("address", this.address)
                        .withParcelable("latLng", latLng)
                        .withString("title", "位置信息")
                        .navigation()
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun initRecordManageRv() {
        // The tool list from getPetToolsList is set once here and never reloaded. A tap routes by
        // the tapped entry's petToolsId together with this pet's id.
        binding.petRecordManageRv.gridLayoutManager(4)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(this@PetToolsActivity.petToolAdapter)
            .addOnItemClickListener { _, _, position ->
                PetToolsOp.goRoute(
                    petToolAdapter.data[position].petToolsId,
                    this@PetToolsActivity.petId,
                    true
                )
            }
            .setList(getPetToolsList())
    }

    private fun showLossRecords(list: List<PetLossBean>) {
        // An empty result swaps the list for the empty placeholder, keeping the section itself
        // visible.
        if (list.isEmpty()) {
            binding.petRecordLossNoRoot.visible()
            binding.petRecordLossRv.gone()
        } else {
            binding.petRecordLossRv.visible()
            binding.petRecordLossNoRoot.gone()
            // Only the first three records are shown; petRecordLossMore opens the full list.
            lossAdapter.setList(list.safeSubList(0, 3))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPetInfo(petInfo: PetBean) {
        with(petInfo) {
            ImageLoader.loadAvatar(
                this@PetToolsActivity,
                petAvatar,
                binding.petRecordPetAvatar,
                AvatarTypeOp.PET.avatarType
            )
            // Uses the same isBindingCard == 2 test that gates the loss section below, so the
            // badge and the loss section appear together.
            binding.petRecordPetBadge.setVisible((this.isBindingCard == 2))
            binding.petRecordPetName.text = petNickname
            // Joined with single spaces, so a missing part still leaves its separator.
            binding.petRecordPetInfo.text = "${breedName} ${dealPetGender(petGender)} ${dealBirthday(petBirthday, "")}"
            // Marks the load-state host as successful once the header is filled, which also clears
            // a previous error page.
            showApiSuccess()

            if (this.isBindingCard == 2) {
                binding.petRecordLossRoot.visible()
                // Runs on every petInfo emission, so each refresh or retry queries the loss
                // records again, keyed by antiLostCardPetId.
                mViewModel.getPetLoss(
                    getListMap(1, pairs = *arrayOf(Pair("antiLostCardPetId", this@PetToolsActivity.petId)))
                )
            } else {
                // Without a bound card no loss query is made and the whole section stays hidden.
                binding.petRecordLossRoot.gone()
            }
        }
    }


    /**
     * 数据初始化
     */
    override fun initData() {
        // Registers the refresh listener before the first load, so both loads go through
        // loadPetInfo.
        observePetRefresh()
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
    }

    /**
     * 视图初始化
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        // Installs the load-state host on the root so that showNoNetwork, showApiError and
        // showApiSuccess switch the whole screen.
        initLoadSir(binding.petRecordRoot)
        initLossRv()
        initRecordManageRv()
    }

    /**
     * 重试的点击
     */
    override fun loadErrorClick() {
        // Retries the same load that initData starts.
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
    }

    /**
     * 点击事件ui操作
     */
    override fun onClick() {
        binding.petRecordPetRoot.invoke {
            ARouter.getInstance()
                .build("/information/petDynamic")
                .withString("petId", petId)
                .navigation()
        }

        binding.petRecordPetChange.invoke {
            ARouter.getInstance().build("/information/petEdit")
                .withString("petId", petId)
                .navigation()
        }

        binding.petRecordLossMore.invoke {
            ARouter.getInstance().build("/information/petLoss")
                .withString("petId", petId)
                .navigation()
        }
    }

    /**
     * 创建订阅
     */
    override fun startObserve() {
        with(mViewModel) {

            // Each pet emission may chain into a loss query through showPetInfo.
            petInfo.observe(this@PetToolsActivity) {
                showPetInfo(it)
            }

            // The error string is classified by isNoNetwork to choose between the no-network page
            // and the generic error page.
            petInfoError.observe(this@PetToolsActivity) { s ->
                if (isNoNetwork(s)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            petLossPage.observe(this@PetToolsActivity) {
                showLossRecords(it.records)
            }

            // A loss-query failure only hides the loss section, leaving the header and tools
            // usable instead of showing an error page.
            petLossError.observe(this@PetToolsActivity) {
                binding.petRecordLossRoot.gone()
            }
        }
    }

    /**
     * 注入ViewModel
     */
    override fun providerVMClass(): Class<PetViewModel> = PetViewModel::class.java
}
