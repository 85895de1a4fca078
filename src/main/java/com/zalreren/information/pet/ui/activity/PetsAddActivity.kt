/*
 * Adds a pet through a three-step wizard hosted in a ViewPager2 that cannot be swiped. The
 * existing pet count is either already known or queried first, and the pages are built only once
 * the count is set. Step changes are driven by the view model's petTypeId, nameAvailable and
 * add-result LiveData rather than by swipes. A successful add broadcasts "refreshPetInfo" and
 * "addPetSuc", stores the pet number, and closes the screen.
 */
package com.zalreren.information.pet.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.PetBean
import com.zalreren.information.databinding.ActivityPetsAddBinding
import com.zalreren.information.pet.ui.fragment.PetAdd1Fragment
import com.zalreren.information.pet.ui.fragment.PetAdd2Fragment
import com.zalreren.information.pet.ui.fragment.PetAdd3Fragment
import com.zalreren.information.pet.vm.AddPetViewModel
import com.zalreren.information.pet.vm.checkPetsExist
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter

/**
 * @Description 添加宠物
 */
@Route(path = "/information/petAdd")
class PetsAddActivity : BaseActivity<ActivityPetsAddBinding, AddPetViewModel>() {

    /**
     * -1 marks the count as unknown: initData then queries it, and initView installs the
     * load-state host. The petsExistCount observer overwrites this field with the delivered value.
     */
    private var petsExistCount: Int = intent?.getIntExtra("petsExistCount", -1) ?: -1

    /**
     * fragment
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * 适配数据
     */
    private fun setupPages() {
        binding.addPetBar.setTitle("添加宠物")

        // Clearing first keeps exactly three pages if setupPages runs again, for example on a
        // second count delivery. Each page receives the current count.
        fragments.run {
            clear()
            add(PetAdd1Fragment.newInstance(petsExistCount))
            add(PetAdd2Fragment.newInstance(petsExistCount))
            add(PetAdd3Fragment.newInstance(petsExistCount))
        }

        val adapter = FragmentLazyStateAdapter(this, fragments)
        binding.addPetVp.run {
            // With swiping off, pages change only through petTypeId, nameAvailable and the back
            // handling.
            isUserInputEnabled = false
            this.adapter = adapter //适配适配器
            currentItem = 0
            // With three pages, this limit keeps every step retained while moving between them.
            offscreenPageLimit = fragments.size
        }
    }

    private fun submitPet() {
        mViewModel.buildPetBean().run {
            // The nickname is checked before the breed, so only the first missing field is
            // toasted. When both are present, a loading dialog covers the name check, whose result
            // arrives through nameAvailable or nameCheckError.
            when {
                petNickname.isNullOrBlank() -> "请您填写爱宠昵称哦~".toast()
                breedId.isNullOrBlank() -> "请您选择爱宠品种哦~".toast()
                else -> {
                    showLoadingDialog()
                    mViewModel.checkPetName(this.petNickname)
                }
            }
        }
    }

    override fun initData() {
        //宠物数量未知时先查询
        if (petsExistCount == -1) {
            // Pages are built once petsExistCount delivers the count; a failed lookup delivers -1.
            mViewModel.checkPetsExist()
        } else {
            setupPages()
        }
    }

    override fun initView() {
        if (petsExistCount == -1) {
            // The load-state host is needed only while the count is being fetched. The count
            // observer's showApiSuccess clears it.
            initLoadSir(binding.addPetVp)
        }
    }

    override fun onBackPressed() {
        // Back steps one page at a time without animation; from page 2 it takes two presses to
        // reach page 0, and a third press leaves the screen.
        if (binding.addPetVp.currentItem > 0) {
            binding.addPetVp.setCurrentItem(binding.addPetVp.currentItem - 1, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick() {

        binding.addPetBar.invoke {
            if (binding.addPetVp.currentItem > 0) {
                binding.addPetVp.setCurrentItem(binding.addPetVp.currentItem - 1, false)
            } else {
                // At page 0 this reaches super.onBackPressed, because currentItem is 0 again.
                onBackPressed()
            }
        }
    }

    override fun startObserve() {
        with(mViewModel) {

            // A delivered -1 still builds the pages, passing -1 to each fragment.
            petsExistCount.observe(this@PetsAddActivity) { value ->
                this@PetsAddActivity.petsExistCount = value
                showApiSuccess()
                setupPages()
            }
            petTypeId.observe(this@PetsAddActivity) { value ->
                when (value) {
                    // 0 runs validation and the name check, 1 jumps to the third page, and 2
                    // submits the pet directly. Any other value is ignored.
                    0 -> submitPet()
                    1 -> binding.addPetVp.setCurrentItem(2)
                    2 -> {
                        showLoadingDialog()
                        mViewModel.addPet(mViewModel.buildPetBean())
                    }
                    else -> {
                    }
                }
            }

            nameAvailable.observe(this@PetsAddActivity) { isAvailable ->
                if (isAvailable) {
                    // When petNumber is 0 the pet is added right after the name check and the
                    // loading dialog stays up until the add result arrives. Any other value,
                    // including null, moves to the second page instead.
                    if (mViewModel.petNumber.value == 0) {
                        mViewModel.addPet(mViewModel.buildPetBean())
                    } else {
                        dismissLoadingDialog()
                        binding.addPetVp.setCurrentItem(1)
                    }
                } else {
                    dismissLoadingDialog()
                    "爱宠昵称重复,换个名字吧".toast()
                }
            }
            nameCheckError.observe(this@PetsAddActivity) {
                dismissLoadingDialog()
                it.toast()
            }
            addPetSuccess.observe(this@PetsAddActivity) {
                // PetToolsActivity reloads on any status other than 3, so this refreshes an open
                // profile screen.
                LiveEventBus.get<PetBean>("refreshPetInfo").post(PetBean(optionStatus = 1))
                SPHelper.setCatOrDog(mViewModel.petNumber.value.toString())
                LiveEventBus.get<String>("addPetSuc").post("添加宠物成功")
                dismissLoadingDialog()
                "添加成功".toast()
                finish()

            }
            addPetError.observe(this@PetsAddActivity) {
                // The wizard stays on its current page, so the user can submit again.
                it.toast()
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 注入ViewModel
     */
    override fun providerVMClass(): Class<AddPetViewModel> = AddPetViewModel::class.java
}
