/*
 * Shows a vertical, one-item-per-page video feed: a RecyclerView paged by PagerLayoutManager, with
 * one Aliyun player whose TextureView container moves into the current item's view holder. Paging
 * callbacks drive the flow. onInitComplete calls startPlay, onPageRelease calls detachPlayer, and
 * onPageSelected updates currentPosition, asks for more data and notifies the host. The player
 * listeners and the refresh methods all use currentPosition to find the holder they update. Online
 * posts play only after setAuth supplies a VidAuth. isPaused and isOnBackground decide whether
 * playback starts on its own after prepare, and destroy releases the player for good.
 */
package com.zalreren.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer.OnPreparedListener
import com.aliyun.player.IPlayer.OnRenderingStartListener
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.zalreren.common.R
import com.zalreren.common.ui.adapter.VideoPlayRVAdapter
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible

class VideoPlayerView: FrameLayout,OnVPRvAdapterItemListener {

    companion object {

        private const val preloadThreshold = 5
        /**
         * addMoreData treats any batch smaller than this as the last page; for example, a batch of
         * 7 sets isLastPage, while a batch of 10 does not.
         */
        private const val pageSize = 10
    }

    //列表类型  0默认  1个人主页
    private var listType = 0

    /**
     * Created on first access, which happens in initViews during construction, and built from the
     * application context.
     */
    private val aliPlayerLazy by lazy {
        AliPlayerFactory.createAliPlayer(context.applicationContext)
    }
    private lateinit var pagerLayoutManager: PagerLayoutManager
    private lateinit var adapter: VideoPlayRVAdapter
    private lateinit var recyclerView: RecyclerView

    private lateinit var textureView: TextureView
    private lateinit var containerView: View
    private lateinit var gestureDetector: GestureDetector

    /**
     * isPaused is the user's tap toggle and isOnBackground is set by the host. Both must be false
     * for onPrepared to start playback.
     */
    private var isPaused: Boolean = false
    private var isOnBackground: Boolean = false
    private var isLoadingMore = false
    private var isLastPage = false  // 标记是否是最后一页

    interface OnRefreshDataListener {
        fun onLoadMore()
        fun onCurrentPostChanged(postBean: PostDetailBean)  // 当前帖子改变时回调
    }

    private var refreshListener: OnRefreshDataListener? = null

    private var currentPosition = 0
    private var playingPosition = -1
    /**
     * Mirrors the adapter's posts and is indexed by currentPosition in the callbacks, so it must
     * stay in the same order as the adapter.
     */
    private var details: List<PostDetailBean> = mutableListOf()

    private var itemListener: OnVPRvAdapterItemListener? = null

    /**
     * Stays null until setAuth is called; until then startPlay returns before preparing any online
     * post.
     */
    private var vidAuth: VidAuth? = null

    /**
     * Kept so the previous Surface can be released when the TextureView supplies a new
     * SurfaceTexture.
     */
    private var playerSurface: Surface? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Takes the shared video container out of whichever holder it sits in, stops the player and
     * clears its surface, so the next startPlay begins from a detached state.
     */
    private fun detachPlayer() {
        (containerView.parent as? FrameLayout)?.removeView(containerView)
        aliPlayerLazy.stop()
        aliPlayerLazy.setSurface(null)
    }

    private fun initTextureView() {
        // Inflated once and reused for every item; startPlay moves this same view between holders
        // instead of creating a new one per page.
        containerView = View.inflate(context, R.layout.layout_video_player_view, null).apply {
            textureView = findViewById(R.id.playerTextureview)
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // The player is switched to the new surface before the old one is released,
                    // and redraw then repaints the current frame onto it.
                    val newSurface = Surface(surface)
                    aliPlayerLazy.setSurface(newSurface)
                    playerSurface?.release()
                    playerSurface = newSurface
                    aliPlayerLazy.redraw()
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    aliPlayerLazy.redraw()
                }

                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onPauseClick()
                    return true
                }
                // onDown must return true, or GestureDetector drops the gesture and never delivers
                // onSingleTapConfirmed.
                override fun onDown(e: MotionEvent): Boolean = true
            })
            // A confirmed single tap on the video toggles pause and play, the same as the play
            // button.
            setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        }
    }

    private fun initPagerLayoutManager(){
        pagerLayoutManager = PagerLayoutManager(context)
        pagerLayoutManager.isItemPrefetchEnabled = true
        // The paging callbacks, and with them all automatic playback, are registered only when
        // paging is enabled.
        if (pagerLayoutManager.isPagingEnabled()) {
            pagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
                override fun onInitComplete() {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out; in that
                    // case the existing currentPosition is kept.
                    currentPosition = pagerLayoutManager.findFirstVisibleItemPosition().takeIf { it != -1 } ?: currentPosition
                    if(listType==1){//个人页面类型
                        // For listType 1, the first playback always starts at item 0, whatever
                        // item is visible.
                        startPlay(0)
                    }else{
                        startPlay(currentPosition)
                    }
                }

                override fun onPageRelease(isNext: Boolean, position: Int, view: View?) {
                    // Only the page that holds the player is detached; its thumbnail is shown
                    // again to cover the empty video area.
                    if (currentPosition == position) {
                        playingPosition = position
                        detachPlayer()
                        val vh = recyclerView.findViewHolderForLayoutPosition(position) as VideoPlayRVAdapter.MyViewHolder
                        vh.thumbImage.visible()
                    }
                }

                override fun onPageSelected(position: Int, isBottom: Boolean, view: View?) {
                    // 检查是否到达底部
                    val itemCount = adapter.itemCount
                    // For example, with 20 items and isLastPage set, landing on position 19 shows
                    // the end-of-list toast.
                    if (position + 1 == itemCount && isLastPage) {
                        // 如果已经是最后一页，显示提示
                        toast("已经是最后一个视频了")
                    }

                    // With 20 items, positions 16 to 19 give a remainder below 5 and request more.
                    // isLoadingMore blocks repeat requests until addMoreData or setData clears it,
                    // and only listType 0 pages further.
                    if (itemCount - position < 5 && listType==0 && !isLoadingMore && !isLastPage) {
                        isLoadingMore=true
                        loadMore()
                    }

                    // Playback is not started here; the host reacts to onCurrentPostChanged, and
                    // startPlay runs from setAuth or onInitComplete. This line needs a refresh
                    // listener to have been set.
                    if (position != currentPosition) {
                        currentPosition = position

                        //回调通知播放的帖子改变，需要刷新外部滑动页面的相关信息
                        refreshListener!!.onCurrentPostChanged(details[currentPosition])
                    }
                }
            })
        }
    }

    private fun initViews() {
        aliPlayerLazy.isLoop = true
        // The config is read, changed and written back so the player applies the change.
        val config = aliPlayerLazy.config
        config.mClearFrameWhenStop = true
        aliPlayerLazy.config = config

        aliPlayerLazy.setOnPreparedListener(object :OnPreparedListener{
            override fun onPrepared() {
                // Prepare can finish after the user paused or the app went to the background; this
                // check keeps those states from being overridden.
                if (!isPaused&&!isOnBackground){
                    aliPlayerLazy.start()
                }
            }

        })
        aliPlayerLazy.setOnRenderingStartListener(object :OnRenderingStartListener{
            override fun onRenderingStart() {
                // Null when the current item has no laid-out holder; then nothing is updated.
                val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
                vh?.let {
                    it.thumbImage.gone()
                    // The first-run flag is written before the guide is shown, so the guide
                    // appears at most once and only in the default list.
                    val firstOpenVideo = SPHelper.isFirstOpenVideo()
                    if (firstOpenVideo&&listType==0){//是第一次打开并且是进入的主页
                        SPHelper.putSp("firstOpenVideo","firstOpenVideo")
                        it.guideImage.visible()
                        // 初始化滑动动画
                        val translationYAnimator = ValueAnimator.ofFloat(0F, -250F,250F,0F)
                        translationYAnimator.addUpdateListener { animation ->
                            val translationY = animation.animatedValue as Float
                            it.guideImage.translationY = translationY
                            // 请求重新布局以更新位置
                            it.guideImage.requestLayout()

                        }
                        //播放完毕之后隐藏引导图
                        translationYAnimator.addListener(object :Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                it.guideImage.gone()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        // 设置动画的重复模式
                        translationYAnimator.repeatMode = ValueAnimator.RESTART
                        // 设置动画的插值器，以控制动画的进度速度（可选）
                        translationYAnimator.interpolator = AccelerateDecelerateInterpolator()
                        // 设置动画的属性
                        translationYAnimator.duration = 2000L
                        translationYAnimator.start()
                    }
                }

            }
        })

        //注册消息事件的监听，更新进度条和播放时间
        aliPlayerLazy.setOnInfoListener { infoBean ->
            val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
            vh?.let {
                // When playback starts or loops, the bar is reset to 0 and the time text shows
                // extraValue over the total duration.
                if(infoBean.code == InfoCode.DirectComponentMSG||infoBean.code == InfoCode.AutoPlayStart||infoBean.code == InfoCode.LoopingStart){
                    it.seekBar.progress = 0
                    val processStr = StringBuilder().append(
                        TimeConvertUtil.formatMs(
                            infoBean.extraValue
                        )
                    ).append(" / ").append(TimeConvertUtil.formatMs(aliPlayerLazy.duration)).toString()
                    it.processText.text = processStr
                }
                if(infoBean.code == InfoCode.CurrentPosition){
                    // Gives the percent played. For example, extraValue 15000 with a 60000 ms
                    // duration gives 25. The bar only moves forward, so smaller values are ignored
                    // until a start or loop resets it.
                    val progress = 100*infoBean.extraValue/aliPlayerLazy.duration
                    if (progress>it.seekBar.progress){
                        it.seekBar.progress = progress.toInt()
                        val processStr = StringBuilder().append(
                            TimeConvertUtil.formatMs(
                                infoBean.extraValue
                            )
                        ).append(" / ").append(TimeConvertUtil.formatMs(aliPlayerLazy.duration)).toString()
                        it.processText.text = processStr
                    }
                }
            }
        }
        //注册一个播放错误事件的监听，需要在异常发生时特殊处理时，可以添加该回调，接入层会回调错误信息。
        aliPlayerLazy.setOnErrorListener {
            //鉴权过期
            if (it.code == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED){
                // An expired token reports the current post to the host again through
                // onCurrentPostChanged, and the error message is shown in every case.
                refreshListener!!.onCurrentPostChanged(details[currentPosition])
            }
            toast(it.msg)
        }

        initTextureView()
        initPagerLayoutManager()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.item_player_rv, this, true)
        recyclerView = rootView.findViewById(R.id.rv)
        recyclerView.setHasFixedSize(true)
        // initPagerLayoutManager must have run first, which initViews ensures through its call
        // order.
        recyclerView.layoutManager = pagerLayoutManager

        adapter = VideoPlayRVAdapter(context)
        // Item clicks come back to this view through the OnVPRvAdapterItemListener methods below,
        // which pass them on to itemListener.
        adapter.setListener(this)
        recyclerView.adapter = adapter
    }

    /**
     * Replacing the data clears both paging flags, so loading more can start again.
     */
    fun setData(details: MutableList<PostDetailBean>,isVideoList:Int=0) {
        this.listType = isVideoList
        isLastPage = false
        isLoadingMore = false
        adapter.setPosts(details,isVideoList)
        this.details = details
    }
    fun addMoreData(details: List<PostDetailBean>) {
        // An empty batch also counts as the last page.
        isLastPage = details.size < pageSize
        isLoadingMore = false
        adapter.addPosts(details)
        // Rebuilt from the adapter so that positions used with details match the adapter's order.
        this.details = adapter.posts.toMutableList()
    }
    fun startPlay(position: Int) {
        // Out-of-range positions are ignored. Nothing happens either when the holder is not laid
        // out yet; onInitComplete or setAuth retry later.
        if (position < 0 || position > details.size) {
            return
        }
        val vh = recyclerView.findViewHolderForLayoutPosition(position) as VideoPlayRVAdapter.MyViewHolder?
        if (null != vh) {
            //播放场景和播放器状态的设置
            isPaused = false
            (containerView.parent as? FrameLayout)?.removeView(containerView)
            vh.playButton.setBackgroundResource(R.mipmap.ic_video_stop)
            // Index 0 places the video below the holder's other children, so the thumbnail and
            // controls draw on top of it.
            vh.viewRoot.addView(containerView,0)
            //视频源设置
            if (details[position].postVid.isNullOrBlank()){//本地视频播放
                val source = UrlSource()
                source.uri = details[position].localUrl
                aliPlayerLazy.setDataSource(source)
            }else{//线上视频播放
                aliPlayerLazy.setDataSource(vidAuth ?: return)
            }

            aliPlayerLazy.prepare()

            // Start is requested right after prepare; onPrepared also starts once preparation
            // finishes, and both are skipped in the background.
            if (!isOnBackground) {
                aliPlayerLazy.start()
            }
        }

    }

    override fun onPlay() {
        onPauseClick()
    }

    override fun onSeekBarDrag(progress :Int){
        // Converts a 0–100 bar value to milliseconds; for example, progress 30 of a 60000 ms video
        // seeks to 18000.
        val newProgress = (aliPlayerLazy.duration * progress * 0.01F).toLong()
        aliPlayerLazy.seekTo(newProgress)
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if(vh!=null){
            vh.processText.text =  StringBuilder().append(
                TimeConvertUtil.formatMs(
                    newProgress
                )
            ).append(" / ").append(TimeConvertUtil.formatMs(aliPlayerLazy.duration)).toString()
            // A drag always resumes playback and shows the stop icon, even if the video was
            // paused.
            isPaused=false
            vh.playButton.setBackgroundResource(R.mipmap.ic_video_stop)
            aliPlayerLazy.start()
        }

    }

    //播放按钮点击的响应
    fun onPauseClick() {
        if (isPaused) {
            resumePlayback()
        } else {
            pausePlayback()
        }
    }

    private fun pausePlayback() {
        // If the current holder is not laid out, neither the state nor the player changes.
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if(vh!=null){
            isPaused=true
            vh.playButton.setBackgroundResource(R.mipmap.ic_video_play)
            aliPlayerLazy.pause()
        }
    }

    private fun resumePlayback() {
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if(vh!=null){
            isPaused=false
            vh.playButton.setBackgroundResource(R.mipmap.ic_video_stop)
            aliPlayerLazy.start()
        }
    }

    //点赞，评论，关注三个操作需要同步至最上层外部，并在此处回调接收内部更新本地数据，再更新UI
    fun refreshPraiseOperate(detailBean: PostDetailBean) {
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        vh?.let {
            // Any upvoteAttitude above 0 shows the praised icon; the like and comment counts are
            // formatted by dealNum.
            it.praiseImage.setImageResource(if (detailBean.upvoteAttitude>0) R.mipmap.ic_video_praised else R.mipmap.ic_video_praise)
            it.praiseText.text = dealNum(detailBean.postLikeCount)
            it.commentText.text = dealNum(detailBean.postCommentCount)
        }
    }
    fun refreshCommentOperate(detailBean: PostDetailBean) {
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        vh?.let {
            it.commentText.text = dealNum(detailBean.postCommentCount)
        }
    }

    fun refreshAttentionOperate(targetId:String,followStatus:Int) {
        // Every post by the same author is updated, so other videos of that user already carry the
        // new follow state when they are shown.
        details.forEach {
            if (it.postUserId == targetId){
                it.isFollow = followStatus
            }
        }
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        vh?.let {

            // The follow button is hidden only when isFollow is exactly 1.
            it.attButton.setVisible(details[currentPosition].isFollow != 1)
        }
    }

    fun refreshAttOperate(detailBean: PostDetailBean) {
        val vh = recyclerView.findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        vh?.let {
            // Uses the passed bean's follow state rather than the entry in details.
            if (detailBean.isFollow==1)  it.attButton.gone() else  it.attButton.visible()
        }
    }
    fun setAuth(vidAuth: VidAuth) {
        // A new authorization restarts playback at the current position; this is how online videos
        // begin after a page change or an expired token.
        this.vidAuth = vidAuth
        startPlay(currentPosition)
    }

    fun setOnVPRvAdapterItemListener(onVPRvAdapterItemListener: OnVPRvAdapterItemListener?){
        itemListener = onVPRvAdapterItemListener
    }
    fun setOnRefreshDataListener(onRefreshDataListener: OnRefreshDataListener?) {
        refreshListener = onRefreshDataListener
    }
    private fun loadMore(){
        refreshListener?.onLoadMore()
    }
    /**
     * Coming back from the background calls resumePlayback, which clears isPaused even if the user
     * had paused before leaving.
     */
    fun setOnBackground(isOnBackground: Boolean) {
        this.isOnBackground = isOnBackground
        if (isOnBackground) { // 在后台，暂停播放
            pausePlayback()
        } else { // 从后台返回，继续播放
            resumePlayback()
        }
    }
    fun destroy() {
        aliPlayerLazy.stop()
        // After release the lazy player is not created again, so this view cannot play anything
        // afterwards.
        aliPlayerLazy.release()
    }

    override fun onAttClick(detailBean: PostDetailBean) {
        // Like the other click handlers below, this only forwards to the external item listener
        // and does nothing if none is set.
        itemListener?.onAttClick(detailBean)
    }

    override fun onAvatarClick(detailBean: PostDetailBean) {
        itemListener?.onAvatarClick(detailBean)
    }

    override fun onCommentClick(detailBean: PostDetailBean) {
        itemListener?.onCommentClick(detailBean)
    }

    override fun onPraiseClick(detailBean: PostDetailBean) {
        itemListener?.onPraiseClick(detailBean)
    }

    override fun onShareClick(detailBean: PostDetailBean) {
        itemListener?.onShareClick(detailBean)
    }
}
