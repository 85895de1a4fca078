/*
 * Shows a vertically paged list of posts, with one player instance and one shared player view that
 * is moved into whichever page is selected. The pager layout manager's callbacks drive control.
 * Selecting a new page asks the refresh listener for play auth, and setAuth then starts play at
 * the current position. Releasing the playing page stops the player and detaches its view. Player
 * callbacks hide the thumbnail on the first frame, update the seek bar and time text, and request
 * auth again when a token expires, while item clicks are forwarded to an outside listener and the
 * refresh methods update only the current page's views.
 */
package com.zalreren.common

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
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible

class VideoPlayerView : FrameLayout,OnVPRvAdapterItemListener {

    /**
     * Created on first use, which happens in initPlayerListeners during construction, and built
     * from the application context.
     */
    private val mAliPlayer: AliPlayer by lazy {
        AliPlayerFactory.createAliPlayer(context.applicationContext)
    }
    /**
     * Inflated once and moved into the selected item's root; it holds the texture view the player
     * renders to.
     */
    private lateinit var listPlayerContainer : View
    private lateinit var listPlayerTextureView : TextureView
    private lateinit var pagerLayoutManager : PagerLayoutManager//recycle layoutManager
    private lateinit var listPlayerRecyclerView: RecyclerView
    private lateinit var recyclerViewAdapter : VideoPlayRVAdapter
    private lateinit var gestureDetector : GestureDetector
    /**
     * Indexed by adapter position, so setData and addMoreData keep it in step with the adapter's
     * items.
     */
    private var details: List<PostDetailBean> = ArrayList()
    /**
     * Adapter position of the page the player belongs to; almost every view-holder lookup goes
     * through it.
     */
    private var currentPosition: Int = 0
    private var lastStopPosition : Int = -1
    /**
     * Set by a user pause; while it or isOnBackground is true, the start calls in the prepared
     * listener and in startPlay are skipped.
     */
    private var isPaused : Boolean = false
    private var isOnBackground : Boolean = false
    private var refreshListener: OnRefreshDataListener? = null
    private var itemListener : OnVPRvAdapterItemListener? = null
    /**
     * Play auth supplied by setAuth; startPlay does not prepare a vid source while this is null.
     */
    private var vidAuth : VidAuth? = null
    /**
     * Kept so that the previous Surface can be released when the texture becomes available again.
     */
    private var playerSurface : Surface? = null
    /**
     * Value 0 enables load-more and the first-open guide; value 1 makes the initial play start at
     * position 0.
     */
    private var videoListType : Int = 0
    companion object{
        private const val PAGE_SIZE = 10
        //load more once fewer than this many items remain after the selected one
        private const val PRELOAD_THRESHOLD = 5
    }
    /**
     * Blocks repeated load-more requests until addMoreData or setData clears it.
     */
    private var isLoadingMore = false
    /**
     * Set when a returned page is shorter than PAGE_SIZE; it stops load-more and shows a toast
     * when the final item is selected.
     */
    private var isEnd = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Order matters: the player gets its listeners first, and initRecyclerView needs
     * pagerLayoutManager already built, because reading an unset lateinit throws.
     */
    private fun initViews(){
        initPlayerListeners()
        initPlayerView()
        initPagerLayoutManager()
        initRecyclerView()
    }


    private fun initPlayerView(){
        // Inflated without a parent, so it only appears on screen once startPlay adds it to an
        // item.
        listPlayerContainer = inflate(context, R.layout.layout_video_player_view, null)
        listPlayerTextureView = listPlayerContainer.findViewById(R.id.playerTextureview)

        listPlayerTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

                // The player is switched to the new Surface before the old one is released.
                val surface = Surface(surfaceTexture)
                mAliPlayer.setSurface(surface)
                playerSurface?.release()
                playerSurface = surface
                mAliPlayer.redraw()
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

                mAliPlayer.redraw()
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {

                // Returning true lets the texture view release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }
        }

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true on down is needed for the detector to go on and report the tap.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // Only confirmed single taps toggle pause, so a double tap does not toggle it twice.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onPauseClick()
                return true
            }
        })


        //a single tap on the player container toggles pause/resume
        listPlayerContainer.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })

    }

    private fun initPagerLayoutManager(){
        pagerLayoutManager = PagerLayoutManager(context)
        pagerLayoutManager.isItemPrefetchEnabled = true
        // The page listener is only installed in pager mode; otherwise no page callbacks drive
        // playback.
        if (pagerLayoutManager.isViewPager){
            pagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
                override fun onInitComplete() {
                    val firstVisiblePosition: Int = pagerLayoutManager.findFirstVisibleItemPosition()
                    // -1 means no item is laid out yet, so currentPosition keeps its previous
                    // value.
                    if (firstVisiblePosition != -1) {
                        currentPosition = firstVisiblePosition
                    }
                    // Type 1 lists always start from the first item, whatever position is visible.
                    if (videoListType == 1){
                        startPlay(0)
                    }else{
                        startPlay(currentPosition)
                    }
                }

                override fun onPageRelease(isNext: Boolean, position: Int, view: View?) {

                    //stop the player when the playing page is released and show its thumbnail again
                    if (currentPosition == position) {
                        lastStopPosition = position
                        detachPlayerView()
                        val findViewHolderForLayoutPosition = listPlayerRecyclerView
                            .findViewHolderForLayoutPosition(position) as VideoPlayRVAdapter.MyViewHolder
                        // The thumbnail is shown again because the rendering-start listener hid it
                        // when this page began playing.
                        visible(findViewHolderForLayoutPosition.getThumbIv())
                    }
                }

                override fun onPageSelected(position: Int, isBottom: Boolean, view: View?) {
                    val itemCount = recyclerViewAdapter.getItemCount()
                    // The last item is selected and no further page is expected.
                    if ((itemCount == (position + 1)) && isEnd) {
                        toast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u4e2a\u89c6\u9891\u4e86")
                    }
                    // Example: with 10 items, selecting position 6 leaves 10 - 6 = 4, which is
                    // under the threshold of 5, so a type 0 list loads more unless a load is
                    // running or the end was reached.
                    if (itemCount - position < PRELOAD_THRESHOLD && videoListType == 0 && !isLoadingMore && !isEnd) {
                        isLoadingMore = true
                        loadMore()
                    }

                    //a new page was selected: request play auth for its video
                    if (position != currentPosition) {
                        currentPosition = position
                        // Playback of the new page only begins once the host answers with setAuth.
                        refreshListener!!.onRequestVidAuth(details[currentPosition].postVid)
                    }
                }

            })
        }
    }

    private fun initRecyclerView(){
        // Inflated into this view with attachToRoot true, and the RecyclerView is looked up inside
        // the inflated layout.
        listPlayerRecyclerView = LayoutInflater.from(context).inflate(R.layout.item_player_rv, this, true).findViewById(R.id.rv)
        listPlayerRecyclerView.setHasFixedSize(true)
        listPlayerRecyclerView.layoutManager = pagerLayoutManager
        recyclerViewAdapter = VideoPlayRVAdapter(context)
        // This view receives item clicks itself and forwards them to itemListener.
        recyclerViewAdapter.setItemListener(this)
        listPlayerRecyclerView.adapter = recyclerViewAdapter
    }


    private fun initPlayerListeners(){
        // Looping keeps the current video repeating until the page changes.
        mAliPlayer.isLoop = true
        val aliVodPlayerConfig = mAliPlayer.config
        // The config is read, changed and written back so that the changed setting takes effect.
        aliVodPlayerConfig.mClearFrameWhenStop = true
        mAliPlayer.config = aliVodPlayerConfig
        mAliPlayer.setOnPreparedListener {
            // A prepare that finishes after a pause or while in the background does not start
            // playback.
            if (!isPaused && !isOnBackground) {
                mAliPlayer.start()
            }
        }
        mAliPlayer.setOnRenderingStartListener {
            // The thumbnail stays visible over the item until the first frame renders.
            val findViewHolderForLayoutPosition = listPlayerRecyclerView
                .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
            if (findViewHolderForLayoutPosition != null) {
                gone(findViewHolderForLayoutPosition.getThumbIv())
                //show the swipe guide animation the first time a video is opened
                val isFirstOpenVideo = SPHelper.isFirstOpenVideo()
                if (isFirstOpenVideo && videoListType == 0) {
                    SPHelper.putSp("firstOpenVideo","firstOpenVideo")
                    visible(findViewHolderForLayoutPosition.getGuideIv())
                    // The guide moves 0, -250, 250 and back to 0 pixels over 2 seconds, and
                    // HolderEndAnimatorListener then hides it.
                    val scaleAnimator = ValueAnimator.ofFloat(0F, -250F, 250F, 0F)
                    scaleAnimator.addUpdateListener(HolderAnimatorUpdateListener(findViewHolderForLayoutPosition))
                    scaleAnimator.addListener(HolderEndAnimatorListener(findViewHolderForLayoutPosition))
                    scaleAnimator.repeatMode = ValueAnimator.RESTART
                    scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
                    scaleAnimator.duration = 2000
                    scaleAnimator.start()
                }
            }
        }

        mAliPlayer.setOnInfoListener {
            val findViewHolderForLayoutPosition = listPlayerRecyclerView
                .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
            if (findViewHolderForLayoutPosition != null) {
                // Start-type infos reset the bar to 0; the CurrentPosition branch below only moves
                // progress forward, so without this reset a looped video would keep showing full
                // progress.
                if (it.code == InfoCode.DirectComponentMSG || it.code == InfoCode.AutoPlayStart || it.code == InfoCode.LoopingStart) {
                    findViewHolderForLayoutPosition.getSeekBar().progress = 0
                    findViewHolderForLayoutPosition.getVideoProcessTv().text =
                        TimeConvertUtil.formatMs(it.extraValue) + " / " + TimeConvertUtil.formatMs(
                            mAliPlayer.duration
                        )
                }

                if (it.code == InfoCode.CurrentPosition) {
                    // Example: 15000 ms into a 60000 ms video gives 100 * 15000 / 60000 = 25
                    // percent.
                    val l: Long = 100 * it.extraValue / mAliPlayer.duration
                    if (l > findViewHolderForLayoutPosition.getSeekBar().progress) {
                        findViewHolderForLayoutPosition.getSeekBar().progress = l.toInt()
                        findViewHolderForLayoutPosition.getVideoProcessTv().text =
                            TimeConvertUtil.formatMs(it.extraValue) + " / " + TimeConvertUtil.formatMs(
                                mAliPlayer.duration
                            )
                    }
                }
            }
        }

        mAliPlayer.setOnErrorListener {
            // An expired token makes the view request auth again for the current page, and setAuth
            // then restarts it; other errors are shown as a toast.
            if (it.code == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED) {
                refreshListener!!.onRequestVidAuth(details[currentPosition].postVid)
            } else {
                ErrorToastListener.onError(it)
            }
        }
    }

    fun setOnRefreshDataListener(onRefreshDataListener: OnRefreshDataListener?){
        this.refreshListener = onRefreshDataListener
    }

    /**
     * Each new auth restarts playback at currentPosition, so the host must answer every
     * onRequestVidAuth by calling this.
     */
    fun setAuth(vidAuth: VidAuth){
        this.vidAuth = vidAuth
        startPlay(currentPosition)
    }

    /**
     * Replaces the list and clears both paging flags; currentPosition is not reset.
     */
    fun setData(details: List<PostDetailBean>,isVideoList: Int = 0){
        this.videoListType = isVideoList
        isEnd = false
        isLoadingMore = false
        recyclerViewAdapter.updateItems(details,isVideoList)
        this.details = details
    }

    fun addMoreData(details: List<PostDetailBean>){
        // Example: with PAGE_SIZE 10, a page of 7 items or an empty page marks the end, while a
        // page of exactly 10 allows another load.
        isEnd = details.size < PAGE_SIZE
        isLoadingMore = false
        recyclerViewAdapter.appendItems(details)
        // Rebuilt from the adapter's full list so that indexes in details match adapter positions
        // after appending.
        this.details = recyclerViewAdapter.getItems().toMutableList()
    }

    /**
     * Pauses playback when the host goes to the background and resumes it otherwise.
     */
    fun setOnBackground(isOnBackground: Boolean){
        this.isOnBackground = isOnBackground
        if (isOnBackground){
            pausePlayback()
        }else{
            resumePlayback()
        }
    }

    fun startPlay(position: Int) {
        if (position < 0 || position > details.size) {
            return
        }
        val findViewHolderForLayoutPosition: RecyclerView.ViewHolder? = listPlayerRecyclerView.findViewHolderForLayoutPosition(position)
        // Nothing happens when no view holder is bound at the position.
        if (findViewHolderForLayoutPosition == null) {
            return
        }
        // Cleared so that a newly selected page plays even if the previous page was paused.
        isPaused = false
        //move the shared player view from its previous item into the selected one
        if (listPlayerContainer.parent is FrameLayout) {
            (listPlayerContainer.parent as ViewGroup).removeView(listPlayerContainer)
        }
        findViewHolderForLayoutPosition as VideoPlayRVAdapter.MyViewHolder
        findViewHolderForLayoutPosition.getPlayBtn().setBackgroundResource(R.mipmap.ic_video_stop)
        // Index 0 adds the player as the first child, so it is drawn beneath the item's other
        // views.
        findViewHolderForLayoutPosition.getViewRoot().addView(listPlayerContainer, 0)
        //play the local file when there is no vid, otherwise use the play auth
        if (isNullOrBlank(details[position].postVid)){
            val urlSource = UrlSource()
            urlSource.uri = details[position].localUrl
            mAliPlayer.setDataSource(urlSource)
        }else{
            // Vid sources need the auth from setAuth; without it the view is attached but nothing
            // is prepared.
            if (vidAuth == null) {
                return
            }
            mAliPlayer.setDataSource(vidAuth)
        }
        // start() right after prepare() is skipped when paused or in the background, and the
        // prepared listener checks the same condition.
        mAliPlayer.prepare()
        if (!isPaused && !isOnBackground) {
            mAliPlayer.start()
        }
    }

    fun destroy(){
        // After release the player cannot be used again, and the lazy property will not create a
        // new one.
        mAliPlayer.stop()
        mAliPlayer.release()
    }

    private fun pausePlayback(){
        // Neither the flag, the button nor the player changes if the current holder is not bound.
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            isPaused = true
            findViewHolderForLayoutPosition.getPlayBtn().setBackgroundResource(R.mipmap.ic_video_play)
            mAliPlayer.pause()
        }
    }

    private fun resumePlayback(){
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            isPaused = false
            findViewHolderForLayoutPosition.getPlayBtn().setBackgroundResource(R.mipmap.ic_video_stop)
            mAliPlayer.start()
        }
    }

    private fun detachPlayerView(){
        if (listPlayerContainer.parent is FrameLayout) {
            (listPlayerContainer.parent as ViewGroup).removeView(listPlayerContainer)
        }
        // Stopping the player and clearing its surface leave it unbound until the next startPlay
        // and surface callback.
        mAliPlayer.stop()
        mAliPlayer.setSurface(null)
    }

    private fun loadMore(){
        refreshListener?.onLoadMore()
    }

    fun onPauseClick(){
        // Toggles on isPaused, which pausePlayback and resumePlayback change only when the current
        // holder exists.
        if (isPaused) {
            resumePlayback()
        } else {
            pausePlayback()
        }
    }

    override fun onPlay() {
        // The item's play button uses the same toggle as a tap on the player.
        onPauseClick()
    }

    override fun onAvatarClick(detailBean: PostDetailBean) {
        itemListener?.onAvatarClick(detailBean)
    }

    override fun onAttClick(detailBean: PostDetailBean) {
        itemListener?.onAttClick(detailBean)
    }

    fun refreshAttOperate(detailBean: PostDetailBean){
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            // An isFollow value of 1 hides the follow button.
            if (detailBean.isFollow == 1) {
                gone(findViewHolderForLayoutPosition.getAttBtn())
            } else {
                visible(findViewHolderForLayoutPosition.getAttBtn())
            }
        }
    }

    fun refreshAttentionOperate(targetId: String,followStatus: Int){
        // Every post by that user in details is updated, then the current page's button is set
        // from the updated data.
        for (detail in details){
            if (detail.postUserId == targetId) detail.isFollow = followStatus
        }
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            setVisible(findViewHolderForLayoutPosition.getAttBtn(),details[currentPosition].isFollow != 1)
        }
    }

    fun refreshCommentOperate(detailBean: PostDetailBean) {
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            // Only the comment count is refreshed, and only on the current page.
            findViewHolderForLayoutPosition.getCommentTv().text = dealNum(detailBean.postCommentCount)
        }
    }

    override fun onCommentClick(detailBean: PostDetailBean) {
        itemListener?.onCommentClick(detailBean)
    }

    fun refreshPraiseOperate(detailBean: PostDetailBean){
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            // An upvoteAttitude above 0 shows the praised icon.
            val resId = if (detailBean.upvoteAttitude > 0) R.mipmap.ic_video_praised else R.mipmap.ic_video_praise
            findViewHolderForLayoutPosition.getPraiseIv().setImageResource(resId)
            findViewHolderForLayoutPosition.getPraiseTv().text = dealNum(detailBean.postLikeCount)
            findViewHolderForLayoutPosition.getCommentTv().text = dealNum(detailBean.postCommentCount)
        }
    }

    override fun onPraiseClick(detailBean: PostDetailBean) {
        itemListener?.onPraiseClick(detailBean)
    }

    override fun onShareClick(detailBean: PostDetailBean) {
        itemListener?.onShareClick(detailBean)
    }

    override fun onSeekBarDrag(progress: Int) {
        // Example: progress 40 on a 90000 ms video seeks to 90000 * 40 * 0.01 = 36000 ms; the seek
        // happens even when the holder is missing, but play resumes only when it is found.
        val position = (mAliPlayer.duration * progress * 0.01f).toLong()
        mAliPlayer.seekTo(position)
        val findViewHolderForLayoutPosition = listPlayerRecyclerView
            .findViewHolderForLayoutPosition(currentPosition) as VideoPlayRVAdapter.MyViewHolder?
        if (findViewHolderForLayoutPosition != null) {
            findViewHolderForLayoutPosition.getVideoProcessTv().text = TimeConvertUtil.formatMs(position) +" / "+ TimeConvertUtil.formatMs(mAliPlayer.duration)
            isPaused = false
            findViewHolderForLayoutPosition.getPlayBtn().setBackgroundResource(R.mipmap.ic_video_stop)
            mAliPlayer.start()
        }
    }

    fun setOnVPRvAdapterItemListener(onVPRvAdapterItemListener: OnVPRvAdapterItemListener?){
        this.itemListener = onVPRvAdapterItemListener
    }

    /**
     * Host callbacks: the host answers onRequestVidAuth with setAuth and onLoadMore with
     * addMoreData.
     */
    interface OnRefreshDataListener{
        //requests play auth for the given video id
        fun onRequestVidAuth(vid: String)
        fun onLoadMore()
    }
}
