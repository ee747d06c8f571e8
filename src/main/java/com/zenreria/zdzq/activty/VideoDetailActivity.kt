/*
 * Shows one video's detail page. init rebuilds a Video from the intent extras written by start,
 * fills in the title, description and cover, and lists up to three random stored videos. Tapping
 * play builds a NiceVideoPlayer inside a FrameLayout placed over the cover image. The controller's
 * callbacks restore the cover and play button on completion or error, and set the playing flag
 * that onPause and onResume read. The back button and similar-video taps record pendingAction (and
 * selectedVideo) before calling performPendingAction, and onAdClosed then acts on that value.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityVideoDetailBinding
import com.zenreria.zdzq.entity.Video
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerManager
import com.xiao.nicevideoplayer.TxVideoPlayerController
import org.litepal.LitePal

class VideoDetailActivity : AdActivity<ActivityVideoDetailBinding>() {
    /**
     * Stays null until the first playVideo call; each later play releases and replaces it, and
     * onDestroy releases it.
     */
    private var player: NiceVideoPlayer? = null
    private var playing = false
    private lateinit var currentVideo: Video
    private lateinit var similarAdapter: SimilarVideoAdapter
    private lateinit var similarVideos: List<Video>
    /**
     * Only onAdClosed reads this. It stays -1 until the back button or a similar-video tap sets
     * it, and -1 makes onAdClosed return without finishing.
     */
    private var pendingAction: Int = -1  // 1=跳转到相似视频, 2=关闭
    private var lastAction: Int = -1
    /**
     * Set together with pendingAction = 1. If it were null, onAdClosed with action 1 would open
     * nothing but would still finish.
     */
    private var selectedVideo: Video? = null  // 要跳转的目标视频


    /**
     * Wrapper inserted into the cover's parent so the player takes the cover's place. Completion,
     * error, replay and onDestroy detach it.
     */
    private var playerContainer: FrameLayout? = null

    companion object Launcher {
        /**
         * Passes the Video as five string extras, and init reads the same keys back, so renaming a
         * key here means renaming it there too. The description key carries video.time, which init
         * restores into time.
         */
        fun start(context: Context, video: Video) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("extra_video_title", video.title)
            intent.putExtra("extra_video_description", video.time)
            intent.putExtra("extra_video_url", video.url)
            intent.putExtra("extra_video_thumbnail", video.image)
            intent.putExtra("extra_video_head", video.headImg)
            context.startActivity(intent)
        }
    }

    /**
     * Ordering by random() with limit(3) returns up to three rows in random order. With fewer
     * stored videos the list is shorter, and the current video can be among them because nothing
     * filters it out.
     */
    private fun loadSimilarVideos() {
        // 直接使用LitePal从数据库获取3个随机视频
        similarVideos = LitePal.order("random()").limit(3).find(Video::class.java)
    }

    /**
     * Must run after loadSimilarVideos, because the lateinit similarVideos is read here.
     */
    private fun setupSimilarVideos() {
        // 创建回调函数处理相似视频点击
        similarAdapter = SimilarVideoAdapter(similarVideos) { video ->
            // 设置选中的视频和待处理的操作为跳转
            selectedVideo = video
            pendingAction = 1
            // 执行待处理的操作
            performPendingAction()
        }
        
        // 使用ViewBinding访问RecyclerView
        binding.similarVideosList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.similarVideosList.adapter = similarAdapter
    }

    /**
     * playVideo repeats the same Glide chain for the controller's cover. blue_light is shown both
     * while loading and when loading fails.
     */
    private fun loadCoverImage() {
        // Use Glide to load the image
        Glide.with(this)
            .load(currentVideo.image)
            .placeholder(R.color.blue_light)
            .error(R.color.blue_light)
            .centerCrop()
            .into(binding.videoCover)
    }

    private fun bindVideoInfo() {
        // 使用ViewBinding直接访问UI组件
        binding.videoTitleEn.text = "Iron Man"
        binding.videoTitleCn.text = currentVideo.title
        binding.videoDescription.text = currentVideo.time
    }

    private fun playVideo() {
        // Returns before the play button is hidden, so the button stays tappable for another try.
        if (currentVideo.url.isEmpty()) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show()
            return
        }

        // 确保URL格式正确
        var videoUrl = currentVideo.url
        Log.d("VideoPlayer", "尝试播放视频: $videoUrl")

        if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
            videoUrl = "https://$videoUrl"
        }

        Log.d("VideoPlayer", "处理后的URL: $videoUrl")

        // 使用FrameLayout容器来托管播放器
        binding.playButton.visibility = View.GONE

        // Any exception from here through start reaches the outer catch, which shows the cover and
        // play button again and toasts a message.
        try {
            // 如果已经有播放器实例，先清理之前的资源
            if (player != null) {
                // On replay the old player is released and its container detached before a new
                // player is built, so the old view is not left in the cover's slot.
                Log.d("VideoPlayer", "清理之前的播放器实例")
                player?.release()
                player = null

                // 清理容器
                if (playerContainer != null && playerContainer?.parent != null) {
                    (playerContainer?.parent as? ViewGroup)?.removeView(playerContainer)
                    // The reference is cleared only when the container still had a parent. After a
                    // completion or error detach, it stays set until the next assignment below
                    // replaces it.
                    playerContainer = null
                }
            }

            // 确保屏幕不会保持旋转状态
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // 创建新的播放器实例
            player = NiceVideoPlayer(this)
            
            // Anonymous subclass whose overrides call super first, so TxVideoPlayerController's
            // own handling runs before this page's changes.
            val controller = object : TxVideoPlayerController(this@VideoDetailActivity) {
                // playMode改变时的回调
                override fun onPlayModeChanged(playMode: Int) {
                    super.onPlayModeChanged(playMode)  // 调用父类方法
                    Log.d("VideoPlayer", "播放模式变化: $playMode")
                    // Only the normal and full-screen modes change orientation. Any other mode
                    // keeps the current one.
                    when (playMode) {
                        NiceVideoPlayer.MODE_NORMAL -> {
                            // 普通模式
                            Log.d("VideoPlayer", "进入普通模式")
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        NiceVideoPlayer.MODE_FULL_SCREEN -> {
                            // 全屏模式
                            Log.d("VideoPlayer", "进入全屏模式")
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }

                // playState改变时的回调
                override fun onPlayStateChanged(playState: Int) {
                    super.onPlayStateChanged(playState)
                    Log.d("VideoPlayer", "播放状态变化: $playState")
                    when (playState) {
                        // The completed and error states restore the cover and play button and
                        // detach the container. Clearing playing stops onPause/onResume from
                        // touching the stopped player.
                        NiceVideoPlayer.STATE_COMPLETED -> {
                            // 视频播放完成，显示封面和播放按钮
                            playing = false
                            binding.videoCover.visibility = View.VISIBLE
                            binding.playButton.visibility = View.VISIBLE

                            // 移除播放器容器
                            playerContainer?.let { container ->
                                if (container.parent != null) {
                                    (container.parent as? ViewGroup)?.removeView(container)
                                }
                            }
                        }

                        NiceVideoPlayer.STATE_ERROR -> {
                            // 视频错误
                            playing = false
                            binding.videoCover.visibility = View.VISIBLE
                            binding.playButton.visibility = View.VISIBLE
                            // videoUrl is captured from playVideo, so the log shows the URL after
                            // the scheme was added.
                            Log.e("VideoPlayer", "播放失败: $videoUrl")

                            Toast.makeText(this@VideoDetailActivity, "视频播放失败，请稍后重试", Toast.LENGTH_SHORT).show()

                            // 移除播放器容器
                            playerContainer?.let { container ->
                                if (container.parent != null) {
                                    (container.parent as? ViewGroup)?.removeView(container)
                                }
                            }
                        }
                        
                        NiceVideoPlayer.STATE_PREPARED -> {
                            Log.d("VideoPlayer", "视频准备就绪，开始播放")
                        }
                        
                        NiceVideoPlayer.STATE_PLAYING -> {
                            Log.d("VideoPlayer", "视频开始播放")
                            // This is the only place playing becomes true. Before STATE_PLAYING
                            // arrives, onPause/onResume leave the player alone.
                            playing = true
                        }
                    }
                }
            }

            // 设置控制器
            player?.setController(controller)

            // 设置播放器类型
            try {
                // 尝试使用 MediaPlayer 播放
                player?.setPlayerType(NiceVideoPlayer.TYPE_NATIVE)
                // If the native setUp throws, the catch switches to TYPE_IJK and calls setUp
                // again. An exception from that second attempt propagates to the outer catch.
                player?.setUp(videoUrl, null)
                Log.d("VideoPlayer", "使用MediaPlayer播放器")
            } catch (e: Exception) {
                Log.e("VideoPlayer", "设置MediaPlayer失败，尝试IjkPlayer: ${e.message}")
                // 如果 MediaPlayer 失败，尝试使用 IjkPlayer
                player?.setPlayerType(NiceVideoPlayer.TYPE_IJK)
                player?.setUp(videoUrl, null)
            }

            // 设置控制器标题和封面
            controller.setTitle(currentVideo.title)

            // 加载封面图片到控制器
            Glide.with(this)
                .load(currentVideo.image)
                .placeholder(R.color.blue_light)
                .error(R.color.blue_light)
                .centerCrop()
                .into(controller.imageView())

            // 创建FrameLayout容器来托管播放器
            playerContainer = FrameLayout(this).apply {
                // The initial size copies the cover's current width and height; after insertion
                // the same values are written again.
                layoutParams = ViewGroup.LayoutParams(
                    binding.videoCover.width,
                    binding.videoCover.height
                )
                id = View.generateViewId() // 生成唯一ID
                // 添加播放器到容器
                addView(
                    player,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }

            // 将容器添加到视频封面相同的位置
            val parent = binding.videoCover.parent as ViewGroup
            val index = parent.indexOfChild(binding.videoCover)
            // Inserting at the cover's index puts the container just before the cover in drawing
            // order. The cover is then made INVISIBLE so the player shows through.
            parent.addView(playerContainer, index)

            // 调整容器位置，与视频封面完全重合
            playerContainer?.x = binding.videoCover.x
            // x and y copy the cover's current position so the container overlaps the cover
            // exactly.
            playerContainer?.y = binding.videoCover.y
            playerContainer?.layoutParams?.width = binding.videoCover.width
            playerContainer?.layoutParams?.height = binding.videoCover.height

            // 隐藏封面图片
            binding.videoCover.visibility = View.INVISIBLE

            // 启动播放
            try {
                player?.start()
                Log.d("VideoPlayer", "播放器启动成功")
            } catch (e: Exception) {
                Log.e("VideoPlayer", "播放器启动失败: ${e.message}")
                // Rethrown so the outer catch restores the cover and play button and reports the
                // error.
                throw e
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("VideoPlayer", "视频播放出错: ${e.message}")

            // 播放失败，显示封面和播放按钮
            binding.videoCover.visibility = View.VISIBLE
            binding.playButton.visibility = View.VISIBLE

            // 显示更具体的错误信息
            val errorMessage = when {
                e.message?.contains("network") == true -> "网络连接错误，请检查网络设置"
                e.message?.contains("format") == true -> "不支持的视频格式"
                e.message?.contains("codec") == true -> "解码器错误，不支持的视频编码"
                else -> "视频播放出错: ${e.message}"
            }

            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            Log.e("VideoPlayer", errorMessage)
        }
    }

    /**
     * Order matters here. currentVideo must be set before bindVideoInfo, loadCoverImage and any
     * playVideo call read it, and loadSimilarVideos must run before setupSimilarVideos. Missing
     * extras become empty strings, so a missing URL ends at playVideo's empty check.
     */
    override fun init() {
        applyStatusBarInset(binding.frameLayout)
        
        // 从Intent中获取视频信息
        val title = intent.getStringExtra("extra_video_title") ?: ""
        val description = intent.getStringExtra("extra_video_description") ?: ""
        val url = intent.getStringExtra("extra_video_url") ?: ""
        val thumbnail = intent.getStringExtra("extra_video_thumbnail") ?: ""
        val head = intent.getStringExtra("extra_video_head") ?: ""

        // 创建当前视频对象
        currentVideo = Video(
            title = title,
            image = thumbnail,
            url = url,
            time = description,
            headImg = head
        )

        // 使用ViewBinding设置关闭按钮点击事件
        binding.backButton.setOnClickListener {
            // Action 2 means close. onAdClosed handles it once it runs.
            pendingAction = 2
            performPendingAction()
        }

        bindVideoInfo()

        // 设置播放按钮Click事件
        binding.playButton.setOnClickListener {
            playVideo()
        }
        loadCoverImage()

        loadSimilarVideos()
        

        setupSimilarVideos()
    }

    /**
     * With action 1 and a selected video, a new VideoDetailActivity opens and this one finishes,
     * so going back skips this page. With action 2 while the player is full screen, it only leaves
     * full screen and keeps the page; otherwise it finishes. Any other value returns without
     * finishing.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        when(pendingAction){
            1 ->{
                selectedVideo?.let{
                    start(this, it)
                }
            }
            2 ->{
                player?.let {
                    if(player!!.isFullScreen()){
                        player!!.exitFullScreen()
                        return
                    }
                }
            }
            else -> return
        }
        finish()
    }

    /**
     * System back handles full screen the same way as action 2: the first press only exits full
     * screen.
     */
    override fun onBackPressed() {
        player?.let {
            if(player!!.isFullScreen()){
                player!!.exitFullScreen()
                return
            }
        }
        super.onBackPressed()
    }
    override fun onPause() {
        super.onPause()
        // Pauses only while playing is true, i.e. after STATE_PLAYING and before STATE_COMPLETED or
        // STATE_ERROR.
        if (playing) {
            player?.pause();
        }
    }


    override fun onResume() {
        super.onResume()
        // playing stays true after onPause, so restart picks up the player that onPause paused.
        if (playing) {
            player?.restart()
        }
    }


    override fun onDestroy() {
        // Both release paths null their references, so onDestroy does no further work for a player
        // or container that was never created.
        super.onDestroy()

        // 释放播放器资源
        if (player != null) {
            // The player and the shared NiceVideoPlayerManager are both released. player is nulled so
            // a later null check skips a second release.
            player?.release()
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
            player = null
        }

        // 清理播放器容器
        if (playerContainer != null && playerContainer?.parent != null) {
            (playerContainer?.parent as? ViewGroup)?.removeView(playerContainer)
            // The container is removed only if it is still attached. One already detached by a
            // completion or error keeps its reference here.
            playerContainer = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only logs the new orientation. The orientation itself is requested in onPlayModeChanged
        // and in playVideo.
        Log.d("VideoPlayer", "屏幕旋转：${if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) "横屏" else "竖屏"}")
    }

    override fun onStart() {
        super.onStart()
        // Start and stop go to the NiceVideoPlayerManager singleton rather than the player field,
        // alongside the pause and restart in onPause and onResume.
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer()
    }

    override fun onStop() {
        super.onStop()
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer()
    }
}
