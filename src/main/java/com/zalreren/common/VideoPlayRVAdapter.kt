/*
 * Binds a list of post entries to full-screen video rows in a RecyclerView. Each bind loads the
 * cover image scaled to the screen width. Unless mode is 1, it also fills author, title and
 * counters and routes clicks on them to the single optional OnVPRvAdapterItemListener. Each row's
 * seek bar reports user drags to that listener, and touches on the layout around the bar are
 * redirected to it through HitAreaTouchListener. Data arrives either by replacing the list
 * together with the mode through updateItems or by appending through appendItems, and both redraw
 * all rows.
 */
package com.zalreren.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.ui.activity.video.image.ImageLoaderRequestListener
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView

import de.hdodenhof.circleimageview.CircleImageView

import com.zalreren.common.ui.activity.video.image.VideoImageLoader
import com.zalreren.common.ui.activity.video.image.ImageLoaderOptions

class VideoPlayRVAdapter(private val context: Context): RecyclerView.Adapter<VideoPlayRVAdapter.MyViewHolder>() {
    /**
     * Looks up each child view once when the row is inflated, so binding only reads these fields.
     */
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val thumbIv: ImageView = itemView.findViewById(R.id.thumbIv)
        val guideIv: ImageView = itemView.findViewById(R.id.guideIv)

        val viewRoot: ViewGroup = itemView.findViewById(R.id.viewRoot)
        val praiseLl: LinearLayout = itemView.findViewById(R.id.praiseLl)
        val praiseIv: ImageView = itemView.findViewById(R.id.praiseIv)
        val praiseTv: TextView = itemView.findViewById(R.id.praiseTv)
        val commentLl: LinearLayout = itemView.findViewById(R.id.commentLl)
        val commentTv: TextView = itemView.findViewById(R.id.commentTv)
        val shareLl: LinearLayout = itemView.findViewById(R.id.shareLl)
        val playBtn: Button = itemView.findViewById(R.id.playBtn)
        var seekBarLl: LinearLayout = itemView.findViewById(R.id.seekBarLl)
        var seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
        val videoProcessTv: TextView = itemView.findViewById(R.id.videoProcessTv)
        val avatarCIV: CircleImageView = itemView.findViewById(R.id.avatarCIV)
        val attBtn: RelativeLayout = itemView.findViewById(R.id.attBtn)
        val titleTv: ExpandableTextView = itemView.findViewById(R.id.titleTv)
        val videoNickname: TextView = itemView.findViewById(R.id.videoNickname)
    }

    /**
     * Null until setItemListener is called; every callback uses a safe call, so clicks and drags
     * do nothing while it is unset.
     */
    private var listener: OnVPRvAdapterItemListener? = null
    /**
     * Filled only in init, so it keeps the display size from construction time; only its width is
     * read, to size covers.
     */
    private val screenSize = Point()
    /**
     * Replaced as a whole by updateItems or grown by appendItems; outside code can read it but not
     * reassign it.
     */
    var items: MutableList<PostDetailBean> = ArrayList()
        private set
    /**
     * 模式 1表示只显示视频，隐藏功能按钮和视频信息
     */
    var mode: Int = 0

    init {
        val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        screenSize.x = metrics.widthPixels
        screenSize.y = metrics.heightPixels
    }

    /**
     * The black placeholder shows until the bitmap arrives, and the ready callback then resizes
     * the ImageView to fit the screen width.
     */
    private fun loadCoverImage(coverPath: String, imageView: ImageView) {
        VideoImageLoader().load(context,coverPath,ImageLoaderOptions.Builder().asBitmap().placeholder(android.R.color.black).build())
            .listener(object : ImageLoaderRequestListener<Bitmap>{
                override fun onResourceReady(resource: Bitmap, isFirstResource: Boolean): Boolean {
                    //动态设置ImageView的宽高
                    val imaveWidth = (screenSize.x).toFloat()
                    // Keeps the bitmap's aspect ratio at full screen width: a 720x1280 bitmap on a
                    // 1080-pixel-wide screen gets 1280 * 1080 / 720 = 1920 pixels of height.
                    val imageHeight = resource.getHeight() * imaveWidth / resource.getWidth()
                    val layoutParams = imageView.getLayoutParams()
                    layoutParams.width = imaveWidth.toInt()
                    layoutParams.height = imageHeight.toInt()
                    imageView.setLayoutParams(layoutParams)
                    return false
                }

                override fun onLoadFailed(exception: String?, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 追加数据
     */
    fun appendItems(videoListBeanItems: List<PostDetailBean>) {
        // Adds to the end of the current list, which may be the list passed to updateItems;
        // notifyDataSetChanged then rebinds every row, not only the new ones.
        this.items.addAll(videoListBeanItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: PostDetailBean = items!![position]
        val coverImageUrl: String = item.postImage

        val thumbIv: ImageView = holder.thumbIv
        // The cover is requested only through a live Activity context; with any other context, or
        // a finishing Activity, no load is started for this bind.
        if (this.context is Activity) {
            val activity: Activity = context as Activity
            if (!activity.isFinishing()) {
                loadCoverImage(coverImageUrl, thumbIv)
            }
        }
        // Mode 1 shows the video alone: nothing is filled, no click listeners are set in this
        // branch, and attBtn is hidden outright.
        if (mode == 1) { //隐藏功能按钮和视频信息
            holder.praiseLl.gone()
            holder.commentLl.gone()
            holder.shareLl.gone()
            holder.avatarCIV.invisible()
            holder.attBtn.gone()
            holder.titleTv.invisible()
            holder.videoNickname.invisible()
        } else {
            holder.praiseLl.visible()
            holder.commentLl.visible()
            holder.shareLl.visible()
            holder.avatarCIV.visible()
            holder.titleTv.visible()
            holder.videoNickname.visible()

            holder.titleTv.setContent(item.postTitle)
            holder.videoNickname.setText("@"+item.postUserNickname)
            // An isLike of 0 shows the empty praise icon; any other value shows the filled one.
            holder.praiseIv.setImageResource(if(item.isLike==0) R.mipmap.ic_video_praise else R.mipmap.ic_video_praised)
            holder.praiseTv.setText(dealNum(item.postLikeCount))
            holder.commentTv.setText(dealNum(item.postCommentCount))
            // Tapping the nickname and tapping the avatar both report onAvatarClick with the same
            // item.
            holder.videoNickname.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onAvatarClick(item)
                }
            })
            holder.praiseLl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onPraiseClick(item)
                }
            })
            holder.commentLl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onCommentClick(item)
                }
            })
            holder.shareLl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onShareClick(item)
                }
            })
            holder.playBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onPlay()
                }
            })

            ImageLoader.loadAvatarRound(context,item!!.postUserAvatar,holder!!.avatarCIV)
            holder!!.avatarCIV.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    listener?.onAvatarClick(item!!)
                }
            })

            // The follow button appears only when isSelf is false for the poster and isFollow is
            // not 1; in this branch its visibility is decided only here.
            if (SPHelper.isSelf(item!!.postUserId))
                holder!!.attBtn.gone()
            else{
                if (item!!.isFollow==1)
                    holder!!.attBtn.gone()
                else
                    holder!!.attBtn.visible()
            }
            holder!!.attBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    listener?.onAttClick(item)
                }
            })
        }
        // Set in both modes, so drags on the seek bar are reported even when the info views are
        // hidden.
        holder!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only changes made by the user reach the listener; progress set from code arrives
                // with fromUser false and is not reported back.
                if (fromUser) {
                    //将用户拖动的进度交给监听器
                    listener?.onSeekBarDrag(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Touches on the layout around the bar go to HitAreaTouchListener, which re-targets those
        // near the bar onto it; a new instance is made on each bind for the current holder.
        holder!!.seekBarLl.setOnTouchListener(HitAreaTouchListener(holder!!))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayRVAdapter.MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(this.context)
        val v: View = inflater.inflate(R.layout.item_video_play_rv, parent, false)
        return MyViewHolder(v)
    }

    /**
     * 替换数据并设置模式
     */
    fun updateItems(videoListBeanItems: MutableList<PostDetailBean>, isVideoList: Int) {
        // Stores the caller's list itself, not a copy, so later appendItems calls also grow the
        // caller's list.
        items = videoListBeanItems
        this.mode = isVideoList
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    fun setItemListener(listener: OnVPRvAdapterItemListener):VideoPlayRVAdapter{
        this.listener = listener
        return this
    }

}
