/*
 * Lets the user pick a pet breed and hands it back to the caller as the "petChooseInfo" extra with
 * RESULT_OK, either from a grid of favorite breeds in the list header or from a breed list grouped
 * by first letter. initData starts the kind load and, unless "isShowFavoritePet" is false, the
 * favorites load. When kinds arrive, onKindsLoaded asks the view model for breed pages and
 * bindKindsAndBreeds attaches them to their kinds. bindKindsAndBreeds then fires the kind list's
 * own click listener, so the grouped breed list is always built by the same code path as a user
 * tap. selectedKindIndex is the shared state linking these steps.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import com.zalreren.common.vm.KindSuccess
import com.zalreren.common.vm.loadKindAsync
import com.zalreren.common.vm.getFavoriteBreed
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import com.zalreren.common.databinding.ActivityPetChooseBinding
import com.zalreren.common.databinding.FootPetChooseBinding
import com.zalreren.common.databinding.HeadPetChooseBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.entity.PetChooseSection
import com.zalreren.common.entity.PetKindBean
import com.zalreren.common.ui.adapter.PetChooseAdapter
import com.zalreren.common.ui.adapter.PetChooseHotAdapter
import com.zalreren.common.ui.adapter.PetChooseTypeAdapter
import com.zalreren.common.vm.PetBreedViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * @Description: .宠物选择页
 */
@Route(path = "/common/petChoose")
class PetChooseActivity : BaseActivity<ActivityPetChooseBinding, PetBreedViewModel>() {

    private val typeAdapter: PetChooseTypeAdapter by lazy { PetChooseTypeAdapter() }
    private val petAdapter: PetChooseAdapter by lazy { PetChooseAdapter() }
    /**
     * Inflated against the RecyclerView's parent only to get layout params, so it must first be
     * read after binding exists, which happens in initRecyclerViews.
     */
    private val headBinding: HeadPetChooseBinding by lazy {
        HeadPetChooseBinding.inflate(
            LayoutInflater.from((binding.petChooseRv.parent as ViewGroup).context),
            binding.petChooseRv.parent as ViewGroup,
            false
        )
    }
    private val footBinding: FootPetChooseBinding by lazy {
        FootPetChooseBinding.inflate(
            LayoutInflater.from((binding.petChooseRv.parent as ViewGroup).context),
            binding.petChooseRv.parent as ViewGroup,
            false
        )
    }
    private val hotAdapter: PetChooseHotAdapter by lazy { PetChooseHotAdapter() }

    /**
     * Index into typeAdapter.data of the highlighted kind; bindKindsAndBreeds may change it, and
     * the kind click listener updates it.
     */
    private var selectedKindIndex = 0

    /**
     * Empty when the extra is absent; a non-blank value limits loading to that one kind and hides
     * the kind list and the favorites header.
     */
    private val kindId by lazy { intent.getStringExtra("petEditKindId") ?: "" }

    override fun initView() {
        initLoadSir(binding.petChooseLl)
        initRecyclerViews()
        binding.petChooseSide.setOnTouchLetterChangeListener {
            // A null letter is searched as an empty string; -1 means no section for it. The
            // index is in the adapter's data, so the hot-pets header view is added to it.
            val index = petAdapter.findPositionByLetter(it ?: "")
            val position = index + petAdapter.headerLayoutCount
            if (index != -1) {
                binding.petChooseRv.scrollToPosition(position)
                // The offset of 0 puts the section head at the top edge, where plain
                // scrollToPosition only brings it into view.
                val mLayoutManager = binding.petChooseRv.layoutManager as LinearLayoutManager
                mLayoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    private fun initRecyclerViews() {
        //喜欢的宠物列表，点击后直接返回所选品种
        headBinding.petChooseHotRv
            .bindItemDecoration(GridSpaceItemDecoration(5.dp2pxToInt))
            .gridLayoutManager(3)
            .bindAdapter(hotAdapter)
            .addOnItemClickListener { _, _, position ->
                val intent = Intent().apply {
                    // Uses the same extra key as the breed list, so the caller reads one key
                    // whichever list was tapped.
                    putExtra("petChooseInfo", hotAdapter.data[position] as Parcelable?)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        //宠物类别列表，切换类别后按首字母分组展示品种
        binding.petChooseTypeRv
            .linearLayoutVertical()
            .bindAdapter(typeAdapter)
            .addOnItemClickListener { _, _, position ->
                headBinding.petChooseHotTitle.text = "喜欢的宠物"
                // When the index is unchanged (as in the simulated click from bindKindsAndBreeds),
                // the highlight is left alone but the list below is still rebuilt.
                if (selectedKindIndex != position) {
                    typeAdapter.updateSelection(selectedKindIndex, position)
                    selectedKindIndex = position
                }
                // Records with first letters A, A, B give [head A, A1, A2, head B, B1]; temp holds
                // the letters that already have a head. A kind with no breed page gives an empty
                // list.
                val data = arrayListOf<PetChooseSection>()
                val temp = arrayListOf<String>()
                typeAdapter.data[position].petBreedBean?.records?.forEach {
                    val sector = PetChooseSection(true, it.firstChar)
                    //每个首字母只添加一次分组头
                    if (!temp.contains(it.firstChar)) {
                        temp.add(it.firstChar)
                        data.add(sector)
                    }
                    data.add(PetChooseSection(false, it))
                }
                petAdapter.setList(data)
            }

        //品种列表，分组头不响应点击
        binding.petChooseRv
            .linearLayoutVertical()
            .bindAdapter(petAdapter)
            .addOnItemClickListener { _, _, position ->
                if (petAdapter.data[position].isHeader) return@addOnItemClickListener
                val intent = Intent().apply {
                    putExtra("petChooseInfo", petAdapter.data[position].breedEntity as PetBreedBean)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        // The header row holds the favorites grid; this is why the letter bar adds
        // headerLayoutCount to section indexes.
        petAdapter.addHeaderView(headBinding.root)
        petAdapter.addFooterView(footBinding.root)
        footBinding.root.invoke { ShareUtil.contactCustomerService(this@PetChooseActivity) }
        //分组头悬停
        binding.petChooseRv.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(1092)
                .enableDivider(false)
                .create()
        )
    }

    /**
     * 将品种分页数据挂到对应的类别上，并选中当前类别
     * */
    private fun bindKindsAndBreeds(
        petKindBean: PageBean<PetKindBean>,
        petBreedList: MutableList<PageBean<PetBreedBean>>
    ) {
        //按每页第一条记录的类别id匹配类别
        petKindBean.records.forEachIndexed { index, bean ->
            petBreedList.forEach { item ->
                val iterator = item.records.iterator()
                // Each page is matched by its first record's breedKindId only; an empty page is
                // skipped by the hasNext check.
                if (iterator.hasNext() && iterator.next().breedKindId == bean.kindId) {
                    // The selection moves only when there are fewer pages than kinds, as when a
                    // single kindId was loaded. With 5 kinds and 1 page, the matching kind becomes
                    // selected; otherwise the index keeps its earlier value.
                    if (petKindBean.records.size > petBreedList.size) {
                        selectedKindIndex = index
                    }
                    bean.petBreedBean = item
                }
            }
        }
        typeAdapter.setList(petKindBean.records)
        // Safe to index because onKindsLoaded returns early on an empty kind list; the flag is set
        // before the simulated click so the highlight shows.
        typeAdapter.data[selectedKindIndex].isSelected = true

        // Calls the kind list's click listener directly to build the breed sections, so the
        // selected kind's breeds show without a tap.
        typeAdapter.getOnItemClickListener()?.onItemClick(
            typeAdapter,
            binding.petChooseTypeRv,
            selectedKindIndex
        )
    }

    /**
     * 类别加载完成后，按类别id加载品种
     * */
    private fun onKindsLoaded(petKindBean: PageBean<PetKindBean>, viewModel: PetBreedViewModel) {
        // No kinds means no breed request and the empty state is shown.
        if (petKindBean.records.isEmpty()) {
            showApiEmpty()
            return
        }
        val idArray = arrayListOf<String>()
        // All kind ids are requested when no kind was given, or just the given one.
        if (kindId.isNullOrBlank()) {
            for (item in petKindBean.records) {
                idArray.add(item.kindId)
            }
        } else {
            //指定了类别时只展示该类别的品种
            binding.petChooseTypeRv.gone()
            headBinding.root.gone()
            idArray.add(kindId)
        }
        // The ids are spread into the vararg; on success the pages come from viewModel.breedPages
        // rather than from the callback.
        viewModel.loadBreeds(
            sucBlock = {
                showApiSuccess()
                bindKindsAndBreeds(petKindBean, viewModel.breedPages)
            },

            errorBlock = { errorMsg ->
                if (isNoNetwork(errorMsg)) {
                    // A network failure gets its own state so the page can offer a retry through
                    // loadErrorClick.
                    showNoNetwork()
                } else {
                    showApiError()
                }
            },
            ids = *idArray.toTypedArray()
        )
    }

    private fun onHotPetsLoaded(records: MutableList<PetBreedBean>) {
        // An empty favorites list keeps the title hidden, since initData hides it before loading.
        if (records.isNotEmpty()) {
            headBinding.petChooseHotTitle.visible()
            hotAdapter.setList(records)
        }
    }

    private fun showToast(msg: String) {
        toast(msg)
    }

    /**
     * Retry after a load error repeats the requests made in initData.
     */
    override fun loadErrorClick() {
        mViewModel.launch {
            // A failed kind load writes its message into kindError, which startObserve shows as a
            // toast.
            mViewModel.loadKindAsync(this).awaitResult(KindSuccess(mViewModel)).onFailure { mViewModel.kindError.value = it.errorMsg }
        }
        if (intent.getBooleanExtra("isShowFavoritePet", true)) {
            headBinding.petChooseHotTitle.gone()
            // Favorites are loaded per user id from SPHelper; the result arrives through
            // petBreeds.
            mViewModel.launch { mViewModel.getFavoriteBreed(SPHelper.getUserId()) }
        }
    }

    override fun initData() {
        mViewModel.launch {
            mViewModel.loadKindAsync(this).awaitResult(KindSuccess(mViewModel)).onFailure { mViewModel.kindError.value = it.errorMsg }
        }
        if (intent.getBooleanExtra("isShowFavoritePet", true)) {
            headBinding.petChooseHotTitle.gone()
            mViewModel.launch { mViewModel.getFavoriteBreed(SPHelper.getUserId()) }
        }
    }

    override fun providerVMClass(): Class<PetBreedViewModel> = PetBreedViewModel::class.java

    override fun startObserve() {
        mViewModel.run {
            // The view model is passed in so onKindsLoaded can start the breed load and read
            // breedPages.
            petKindPage.observe(this@PetChooseActivity) { onKindsLoaded(it, this) }
            // The list is copied to a MutableList before it reaches onHotPetsLoaded.
            petBreeds.observe(this@PetChooseActivity) { onHotPetsLoaded(it.toMutableList()) }
            kindError.observe(this@PetChooseActivity) { showToast(it) }
        }
    }

}
