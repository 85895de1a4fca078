/*
 * Screen for booking a foster place: it shows the place passed in the intent, lists the user's
 * pets for selection, takes a date range from a dialog and a remark from a content-edit screen,
 * and gathers all of it into one PromiseFosterEntity. The date callback, bindFosterDetail,
 * onActivityResult and submitPromise all write to that shared entity. On submit the input is
 * validated and sent to the view model for a check. A check result opens the confirm route with
 * the entity and closes this screen, while a check error shows a toast.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.loadPetList
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.getPromiseCheckMap
import com.zalreren.pethelper.view.popWindow.DateChooseDialog
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPromiseFosterBinding
import com.zalreren.serve.entity.PromiseFosterEntity
import com.zalreren.serve.ui.adapter.PromisePetAdapter
import com.zalreren.serve.vm.PromiseFosterViewModel

@Route(path = "/serve/promiseFoster")
class PromiseFosterActivity : BaseActivity<ActivityPromiseFosterBinding, PromiseFosterViewModel>() {

    companion object {
        /**
         * onActivityResult compares against this value to tell that the content-edit screen has
         * returned.
         */
        private const val contentEditRequestCode = 101
    }

    /**
     * The cast fails with an exception on first access if the "fosterEntity" extra is missing or
     * is another type.
     */
    private val fosterEntity by lazy {
        intent.getSerializableExtra("fosterEntity") as FosterDetailBean
    }

    private val promiseEntity by lazy {
        // One instance for the whole screen; it is later handed to the next route as a
        // Serializable.
        PromiseFosterEntity()
    }

    private val adapterPet by lazy {
        PromisePetAdapter()
    }

    private val dateChoosePop by lazy {
        // Swaps the placeholder titles for the start and end views, fills day, month and week, and
        // shows the total with the day count in the primary colour. It then copies every value
        // into promiseEntity, where submitPromise needs non-empty startDate and endDate.
        DateChooseDialog.newInstance().setDateChooseBlock {
            binding.promiseFosterStartTitle.gone()
            binding.promiseFosterStart.visible()
            binding.promiseFosterEndTitle.gone()
            binding.promiseFosterEnd.visible()
            // The day is padded by dealDay, so 5 becomes "05".
            binding.tvStartDay.text = it.startDay.toString().dealDay()
            binding.tvStartMouth.text = "${it.startMonth}月"
            binding.tvStartWeek.text = it.startWeek
            binding.tvEndDay.text = it.endDay.toString().dealDay()
            binding.tvEndMouth.text = "${it.endMonth}月"
            binding.tvEndWeek.text = it.endWeek
            TextUtil.getBuilder("").append("共")
                .append(it.days.toString()).setForegroundColor(getCol(R.color.colorPrimary))
                .append("天").into(binding.tvDay)
            promiseEntity.startMonth = it.startMonth
            promiseEntity.startDay = it.startDay
            promiseEntity.startWeek = it.startWeek
            promiseEntity.startDate = it.startDate
            promiseEntity.endMonth = it.endMonth
            promiseEntity.endDay = it.endDay
            promiseEntity.endWeek = it.endWeek
            promiseEntity.endDate = it.endDate
            promiseEntity.days = it.days
        }
    }


    override fun providerVMClass(): Class<PromiseFosterViewModel> {
        return PromiseFosterViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.petPage.observe(this, {
            // An empty page is ignored, so the list keeps its previous rows; a non-empty page
            // replaces them.
            if (it.records.isNotEmpty()) {
                adapterPet.setList(it.records)
            }
        })
        // Any emission counts as a passed check; finishing removes this screen from the back
        // stack.
        mViewModel.checkResult.observe(this, {
            dismissLoadingDialog()
            ARouter.getInstance()
                .build("/serve/enterPromiseFoster")
                .withSerializable("promiseEntity", promiseEntity)
                .navigation()
            finish()
        })
        mViewModel.checkErrorMsg.observe(this, {
            dismissLoadingDialog()
            toast(it)
        })
    }

    override fun onClick() {
        binding.llChooseTime.invoke {
            dateChoosePop.show(supportFragmentManager, "DateChooseDialog")
        }
        binding.tvEmptyHint.invoke {
            ARouterUtil.startActivity("/information/petAdd")
        }
        binding.cvContentEdit.invoke {
            // Sends the current remark, or the hint, as the starting text; the edited text comes
            // back in onActivityResult under the same key.
            ARouter.getInstance()
                .build("/common/contentEdit")
                .withString(
                    "contentEditTitle",
                    "寄养说明"
                )
                .withString(
                    "contentEditChange",
                    dealTextHint(this@PromiseFosterActivity, binding.promiseFosterRemark, ContentHintOp.PROMISE_FOSTER.hint)
                ).navigation(this, contentEditRequestCode)
        }
        binding.toolbar.rightView.invoke {
            submitPromise()
        }

    }

    private fun submitPromise() {
        // Ids and phone are read when submit is pressed, so a phone typed by the user overrides
        // the prefilled one.
        promiseEntity.petIds = collectPetIds()
        promiseEntity.phone = binding.promiseFosterPhone.obtainText()
        // Dates are checked before pets, so when both are missing only the date toast appears.
        if (promiseEntity.startDate.isEmpty() || promiseEntity.endDate.isEmpty()) {
            toast("请选择寄养日期")
            return
        }
        if (promiseEntity.petIds.isEmpty()) {
            toast("至少选择一个需要寄养的宠物")
            return
        }
        // The pet list is built only after validation passes.
        promiseEntity.pets = collectPets()
        // The loading dialog is dismissed by the checkResult or checkErrorMsg observer.
        showLoadingDialog()
        mViewModel.promiseCheck(
            getPromiseCheckMap(promiseEntity.petIds, promiseEntity.startDate, promiseEntity.endDate)
        )
    }

    private fun bindEvents() {
        // Reloads the pet list with the same arguments as initData whenever a "refreshPetInfo"
        // event arrives.
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this) {
            //执行刷新
            lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
        }
        // Lets another screen close this one by posting "finishPromiseFoster".
        LiveEventBus.get("finishPromiseFoster", String::class.java).observe(this) {
            finish()
        }
    }


    override fun initView() {
        bindEvents()
        // Placeholder text stays in the day fields until a range is chosen.
        binding.tvStartDay.text = "开始时间"
        binding.tvEndDay.text = "结束时间"
        initRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves the remark as it was; an OK result with no extra sets it to an
        // empty string.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                contentEditRequestCode -> {
                    val contentChange = data?.getStringExtra("contentEditChange") ?: ""
                    binding.promiseFosterRemark.setContent(contentChange)
                    promiseEntity.tip = contentChange
                }
            }
        }
    }

    override fun initData() {
        bindFosterDetail()
        // Requests page 1 with size 100, so the list shows at most that first page.
        lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
    }

    private fun initRecyclerView() {
        binding.promiseFosterPetRv.linearLayoutVertical().bindAdapter(adapterPet).addOnItemClickListener { _, view, position ->
            adapterPet.change(position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFosterDetail() {
        ViewUtil.setViewRound(binding.promiseFosterAvatar, 3.dp2px)
        if (fosterEntity.images.isNotEmpty()) {
            // images is a comma-separated list, and only the first entry is shown; "a.jpg,b.jpg"
            // loads a.jpg.
            val avatars = fosterEntity.images.split(",")
            ImageLoader.load(this, avatars[0], binding.promiseFosterAvatar)
        } else {
            binding.promiseFosterAvatar.setImageResource(R.mipmap.ic_default_user_avatar)
        }
        binding.tvName.text = fosterEntity.name
        binding.tvScore.text = dealScore(fosterEntity.score)
        // area is parsed as a number, so non-numeric text throws; "1200" displays as "999+".
        val area = if (fosterEntity.area.toDouble() > 999) {
            "999+"
        } else {
            fosterEntity.area
        }
        binding.tvInfo.text = "${area}m² | ${fosterEntity.room} | ${fosterEntity.floor}楼"
        binding.tvAddress.text = fosterEntity.address
        //赋值一下
        promiseEntity.phone = SPHelper.getUserPhone()
        binding.promiseFosterPhone.setText(promiseEntity.phone)
        binding.promiseFosterPhone.setSelection(promiseEntity.phone.length)
        //寄养场所
        promiseEntity.placeId = fosterEntity.placeId
        promiseEntity.placeName = fosterEntity.name
        promiseEntity.placeImages = fosterEntity.images
        promiseEntity.placeScore = fosterEntity.score
        promiseEntity.placeStatus = fosterEntity.status
        promiseEntity.placeArea = fosterEntity.area
        promiseEntity.placeRoom = fosterEntity.room
        promiseEntity.placeFloor = fosterEntity.floor
        promiseEntity.placeAddress = fosterEntity.address
    }

    // Pads a single-digit day with a leading zero
    private fun String.dealDay(): String {
        return when {
            // A value of two or more characters passes through unchanged, so "12" stays "12".
            this.isBlank() -> {
                ""
            }
            this.length == 1 -> {
                "0$this"
            }
            else -> {
                this
            }
        }
    }


    private fun collectPetIds(): String {
        // Joins the ids of selected pets with commas, so selected ids 3 and 7 give "3,7". With no
        // selection it returns "", which submitPromise rejects.
        return if (adapterPet.data.isNotEmpty()) {
            adapterPet.data.filter { it.isSelected }.joinToString(",") {
                it.petId
            }
        } else {
            ""
        }
    }

    private fun collectPets(): ArrayList<PromiseFosterEntity.PetInfo> {
        val petList = arrayListOf<PromiseFosterEntity.PetInfo>()
        // Uses the same isSelected filter as collectPetIds, so the pets list and petIds follow the
        // same order.
        adapterPet.data.filter { it.isSelected }.forEach {
            petList.add(
                PromiseFosterEntity.PetInfo(
                    it.petId, it.petNickname, it.breedName, dealBirthday(it.petBirthday, "")
                )
            )
        }
        return petList
    }

}
