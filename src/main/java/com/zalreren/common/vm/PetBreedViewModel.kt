/*
 * Loads breed pages for several kind ids at once and signals when they are done. loadBreeds starts
 * one getBreed request per id, and all of them share a latch sized to the id count. Each request
 * counts the latch down once: on success after storing its sorted page in breedPages, or on
 * failure. loadBreeds waits on the latch on the IO dispatcher, then calls sucBlock or errorBlock
 * on the main thread.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.util.ext.toPinYinFirst
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

class PetBreedViewModel : CommonViewModel() {
    private val breedPage = MutableLiveData<PageBean<PetBreedBean>>()
    val kindId = MutableLiveData<String>()
    /**
     * Pages are appended in completion order, not id order, and nothing here clears the list.
     */
    var breedPages: MutableList<PageBean<PetBreedBean>> = mutableListOf()

    private fun getBreed(kindId: String, count: CountDownLatch) {
        launch {
            val awaitWith = RxHttp.postJson("v1/breed/get/${kindId}")
                .toParser(object : ResponseParser<PageBean<PetBreedBean>>() {})
                .retry(2, 1000L) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    breedPage.value = it
                    it.records.forEach { bean ->
                        bean.firstChar = bean.breedName.toPinYinFirst()
                    }
                    it.records.sortWith { o1, o2 -> o1.firstChar.compareTo(o2.firstChar) }
                    breedPages.add(it)
                    count.countDown()
                }
            // Counts down on failure too, so a failed id does not hold the latch for the full
            // wait.
            if (awaitWith.isFailure) {
                count.countDown()
            }
        }
    }

    //等待所有请求结束后回调sucBlock, 出现异常时回调errorBlock
    fun loadBreeds(
        sucBlock: () -> Unit,
        errorBlock: (String) -> Unit,
        vararg ids: String
    ) {
        launch {
            val countDownLatch = CountDownLatch(ids.size)
            launch {
                withContext(Dispatchers.IO) {
                    ids.forEach {
                        getBreed(it, countDownLatch)
                    }
                    // await returns false after 15 seconds without throwing, so sucBlock runs even
                    // with requests unfinished; errorBlock runs only if the wait or sucBlock
                    // throws.
                    try {
                        //等待最长15秒
                        countDownLatch.await(15, TimeUnit.SECONDS)
                        withContext(Dispatchers.Main) {
                            sucBlock()
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            errorBlock("${kindId.value}")
                        }
                    }
                }

            }
        }
    }

}
