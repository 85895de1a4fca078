/*
 * Binds a list of posts to full-screen video pages in a RecyclerView, with one inflated item
 * layout per post. Each bind loads the post's cover and sizes its ImageView to the screen width at
 * the bitmap's aspect ratio. It then either hides the social controls (list type 1) or fills them
 * in and routes their clicks to the optional listener. The seek bar's parent layout passes nearby
 * touches on to the bar, and drags made by the user are reported to that same listener. Data
 * changes go through addPosts or setPosts, and both refresh the whole list.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalreren.common.R
import com.zalreren.common.ui.activity.video.image.ImageLoaderOptions
import com.zalreren.common.ui.activity.video.image.ImageLoaderRequestListener
import com.zalreren.common.ui.activity.video.image.VideoImageLoader
import com.zalreren.common.view.OnVPRvAdapterItemListener
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomAvatarImageView
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView

class VideoPlayRVAdapter(private val context: Context) :
    RecyclerView.Adapter<VideoPlayRVAdapter.MyViewHolder>() {

    //屏幕的宽高
    private val screenSize = Point()
    /**
     * setPosts stores the caller's list object itself, so a later addPosts appends to that same
     * list.
     */
    var posts = mutableListOf<PostDetailBean>()
        private set
    /**
     * A value of 1 hides the social controls on every bind; any other value shows them. setPosts
     * sets it.
     */
    var videoListType = 0
    /**
     * Callbacks read this field only when an event fires, so a listener set after binding still
     * receives clicks.
     */
    private var listener: OnVPRvAdapterItemListener? = null

    init {
        val metrics = context.resources.displayMetrics
        screenSize.x = metrics.widthPixels
        screenSize.y = metrics.heightPixels
    }

    /**
     * 根据给定的图片地址和一些参数，来显示视频的缩略图
     * 显示完之后，会按屏幕宽度和图片的宽高比来设置ImageView的宽高
     */
    private fun loadCover(coverPath: String, imageView: ImageView) {
        val options = ImageLoaderOptions.Builder()
            .asBitmap()                    // 设置图片的解码类型
            .placeholder(android.R.color.black) // 设置图片在下载期间的显示
            .build()

        VideoImageLoader().load(context, coverPath, options)
            .listener(object : ImageLoaderRequestListener<Bitmap> {
                override fun onResourceReady(resource: Bitmap, isFirstResource: Boolean): Boolean {
                    val width = screenSize.x.toFloat()
                    val layoutParams = imageView.layoutParams
                    // Keeps the bitmap's aspect ratio at screen width; for example, with a 1080 px
                    // screen and a 720x1280 bitmap, the height is 1280 * 1080 / 720 = 1920.
                    val height = resource.height * width / resource.width
                    layoutParams.width = width.toInt()
                    layoutParams.height = height.toInt()
                    imageView.layoutParams = layoutParams
                    return false
                }

                override fun onLoadFailed(exception: String?, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 添加数据
     * @param videoListBeanItems 要添加的数据
     */
    fun addPosts(videoListBeanItems: List<PostDetailBean>) {
        posts.addAll(videoListBeanItems)
        // Refreshes every item instead of only the inserted range, so visible holders rebind and
        // load their covers again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView = itemView.findViewById(R.id.thumbIv)
        val guideImage: ImageView = itemView.findViewById(R.id.guideIv)
        val viewRoot: ViewGroup = itemView.findViewById(R.id.viewRoot)
        val praiseLayout: LinearLayout = itemView.findViewById(R.id.praiseLl)
        val praiseImage: ImageView = itemView.findViewById(R.id.praiseIv)
        val praiseText: TextView = itemView.findViewById(R.id.praiseTv)
        val commentLayout: LinearLayout = itemView.findViewById(R.id.commentLl)
        val commentText: TextView = itemView.findViewById(R.id.commentTv)
        val shareLayout: LinearLayout = itemView.findViewById(R.id.shareLl)
        val playButton: Button = itemView.findViewById(R.id.playBtn)
        var seekBarLayout: LinearLayout = itemView.findViewById(R.id.seekBarLl)
        var seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
        val processText: TextView = itemView.findViewById(R.id.videoProcessTv)
        val avatarView: CustomAvatarImageView = itemView.findViewById(R.id.avatarCIV)
        val attButton: RelativeLayout = itemView.findViewById(R.id.attBtn)
        val titleText: ExpandableTextView = itemView.findViewById(R.id.titleTv)
        val nicknameText: TextView = itemView.findViewById(R.id.videoNickname)
    }

    fun setListener(listener: OnVPRvAdapterItemListener): VideoPlayRVAdapter {
        this.listener = listener
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position indexes posts directly, so posts must not change without a notify call.
        val videoListBeanItem = posts[position]
        //加载缩略图
        val cover = videoListBeanItem.postImage
        //根据视频1缩略图的宽来设置ImageView的宽高
        val imageView = holder.thumbImage
        // The cover is loaded only when the context is an Activity that is not finishing; with any
        // other Context the cover load is skipped entirely.
        if (context is Activity) {
            if (!context.isFinishing) {
                loadCover(cover, imageView)
            }
        }
        // Holders are recycled, so both branches set every view's visibility explicitly; otherwise
        // a holder could keep the state from its previous post.
        if (videoListType == 1) {
            holder.praiseLayout.gone()
            holder.commentLayout.gone()
            holder.shareLayout.gone()
            holder.avatarView.invisible()
            holder.attButton.gone()
            // Invisible rather than gone, so these views still take up their space in the layout.
            holder.titleText.invisible()
            holder.nicknameText.invisible()
        }else{
            holder.praiseLayout.visible()
            holder.commentLayout.visible()
            holder.shareLayout.visible()
            holder.avatarView.visible()

            holder.titleText.visible()
            holder.nicknameText.visible()

            holder.titleText.setContent(videoListBeanItem.postTitle)
            holder.nicknameText.text = "@${videoListBeanItem.postUserNickname}"
            // An isLike of 0 shows the unliked icon; any other value shows the liked icon.
            holder.praiseImage.setImageResource(if (videoListBeanItem.isLike == 0) R.mipmap.ic_video_praise else R.mipmap.ic_video_praised)
            holder.praiseText.text = videoListBeanItem.postLikeCount.dealNum()
            holder.commentText.text = videoListBeanItem.postCommentCount.dealNum()

            // The nickname and the avatar both report onAvatarClick.
            holder.nicknameText.invoke {
                listener?.onAvatarClick(videoListBeanItem)
            }
            holder.praiseLayout.invoke {
                listener?.onPraiseClick(videoListBeanItem)
            }
            holder.commentLayout.invoke {
                listener?.onCommentClick(videoListBeanItem)
            }
            holder.shareLayout.invoke {
                listener?.onShareClick(videoListBeanItem)
            }
            holder.playButton.invoke {
                listener?.onPlay()
            }

            holder.avatarView.loadAvatar(videoListBeanItem.postUserAvatar, videoListBeanItem.rankingLevel)
            holder.avatarView.invoke {
                listener?.onAvatarClick(videoListBeanItem)
            }
            // The follow button is hidden for the user's own posts and for posts already followed
            // (isFollow == 1); it is shown in every other case.
            if (SPHelper.isSelf(videoListBeanItem.postUserId)) {
                holder.attButton.gone()
            } else {
                if (videoListBeanItem.isFollow == 1) {
                    holder.attButton.gone()
                } else {
                    holder.attButton.visible()
                }
            }
            holder.attButton.invoke {
                listener?.onAttClick(videoListBeanItem)
            }
        }

        //监听拖动SeekBar
        holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    listener?.onSeekBarDrag(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        //监听拖动条所在的LinearLayout，使得扩大了SeekBar的拖动区域
        holder.seekBarLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val r = Rect()
                //获取到SeekBar相对于容器的位置
                holder.seekBar.getHitRect(r)
                //如果触摸位置在SeekBar上下500像素的范围内，则进行逻辑处理
                if (event.y >= r.top - 500 && event.y <= r.bottom + 500) {
                    // The forwarded event is pinned to the bar's vertical center and shifted into
                    // the bar's own x coordinates, so it always lands on the bar.
                    val y = r.top + r.height() / 2
                    var x = event.x - r.left
                    //控制x取值的范围
                    if (x < 0) {
                        x = 0f
                    } else if (x > r.width()) {
                        x = r.width().toFloat()
                    }
                    //调用SeekBar的onTouch事件
                    val me = MotionEvent.obtain(event.downTime, event.eventTime, event.action, x, y.toFloat(), event.metaState)
                    val handled = holder.seekBar.onTouchEvent(me)
                    me.recycle()
                    // Returning the bar's result lets the layout take over the gesture when the
                    // bar accepts the DOWN event, so the later MOVE and UP events keep arriving.
                    return handled
                }
                return false
            }
        })


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_video_play_rv, parent, false)
        return MyViewHolder(view)
    }

    /**
     * 用新数据完全替代原始数据，并设置列表类型
     * */
    fun setPosts(videoListBeanItems: MutableList<PostDetailBean>, videoListType: Int) {
        // Replaces the list reference and the list type together before the full refresh, so the
        // rebind uses both new values.
        posts = videoListBeanItems
        this.videoListType = videoListType
        notifyDataSetChanged()
    }

}
