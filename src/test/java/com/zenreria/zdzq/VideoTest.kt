/*
 * Robolectric tests for the video screens. The home's tool rows open ResourceVideoActivity lists
 * by type, and home rows and list rows open VideoDetailActivity. The detail screen shows the
 * video, lists similar ones, and plays through NiceVideoPlayer on Robolectric's ShadowMediaPlayer.
 * setUp registers six local video URLs and, through the create listener, keeps the shadow of the
 * newest MediaPlayer in media, which later checks read after each play. Data comes from the
 * LitePal video table, which some tests trim first. The screens load on Dispatchers.IO, so lists
 * are awaited before they are tapped.
 */
package com.zenreria.zdzq

import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.zenreria.zdzq.activty.MainActivity
import com.zenreria.zdzq.activty.ResourceVideoActivity
import com.zenreria.zdzq.activty.VideoDetailActivity
import com.zenreria.zdzq.entity.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Reading this before any MediaPlayer is created throws UninitializedPropertyAccessException.
     */
    private lateinit var media: ShadowMediaPlayer

    @Before
    fun setUp() {
        ShadowMediaPlayer.setCreateListener { _, shadow -> media = shadow }
        // ShadowMediaPlayer prepares only sources registered here; each of video1 to video6 lasts
        // 60000 ms and prepares with no delay.
        for (n in 1..6) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("http://localhost:8080/videos/video$n.mp4"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // commit() writes at once, so the flag is stored before the first screen is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit()
    }

    /**
     * Collects, depth first, the text of every TextView in the tree, buttons included; a ViewGroup
     * adds only its children's texts.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Checks the view itself before its children and returns the first match in depth-first order,
     * or null.
     */
    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(v) && test(type.cast(v)!!) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type, test) }
        else -> null
    }

    private fun click(list: RecyclerView, position: Int) {
        // Rows exist only after the data has loaded and been laid out, so the test waits for the
        // holder at this position.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A condition that is already true makes waitFor idle the main looper once, running what
        // the click posted.
        waitFor { true }
    }

    /** The home's first 教学资源 row, opened as the home opens it. */
    private fun detail(): ActivityController<VideoDetailActivity> {
        val home = launch(MainActivity::class.java).get()
        click(home.binding.resourceList, 0)
        return launch(VideoDetailActivity::class.java, nextStarted()!!)
    }

    private fun play(d: VideoDetailActivity): NiceVideoPlayer {
        d.binding.playButton.performClick()
        waitFor { true }
        // The player is sought under the cover's parent, where playing places it.
        return find(d.binding.videoCover.parent as View, NiceVideoPlayer::class.java)!!
    }

    @Test
    fun theThreeToolsListTheirTypeAndAVideoOpensItsDetail() {
        val home = launch(MainActivity::class.java).get()
        // Tool rows 6, 7 and 8 open the lists for types "1", "2" and "3", each titled with its own
        // name.
        for ((position, type, title) in listOf(Triple(6, "1", "教学资源"), Triple(7, "2", "课件资源"), Triple(8, "3", "教案资源"))) {
            click(home.binding.toolList, position)
            val list = launch(ResourceVideoActivity::class.java, nextStarted()!!).get()
            val videos = LitePal.where("type = ?", type).find(Video::class.java)
            // Each type is expected to hold two videos.
            waitFor { list.binding.resourceVideoList.adapter!!.itemCount == 2 }
            assertEquals(title, list.binding.topbar.topBar.title.toString())
            assertTrue(texts(list.window.decorView).containsAll(videos.map { it.title }))
            click(list.binding.resourceVideoList, 1)
            val open = nextStarted()!!
            assertEquals(VideoDetailActivity::class.java.name, open.component!!.className)
            // Tapping row 1 must open the detail with videos[1]'s url, so the list keeps the
            // query's order.
            assertEquals(videos[1].url, open.getStringExtra("extra_video_url"))
        }
        // Once every type 3 video is deleted, that list opens empty and shows a toast.
        LitePal.getDatabase().delete("video", "type = ?", arrayOf("3"))
        click(home.binding.toolList, 8)
        val empty = launch(ResourceVideoActivity::class.java, nextStarted()!!).get()
        assertEquals("暂无资源视频", ShadowToast.getTextOfLatestToast())
        assertEquals(0, empty.binding.resourceVideoList.adapter!!.itemCount)
    }

    @Test
    fun theHomeRowShowsTheVideoAndASimilarOneReplacesIt() {
        val video = LitePal.findAll(Video::class.java)[0]
        val d = detail().get()
        assertEquals(video.title, d.binding.videoTitleCn.text.toString())
        assertEquals(video.time, d.binding.videoDescription.text.toString())
        // The cover loads asynchronously and becomes a BitmapDrawable only once the load is done.
        waitFor { d.binding.videoCover.drawable is BitmapDrawable }
        val similar = d.binding.similarVideosList
        assertEquals(3, similar.adapter!!.itemCount)
        // Tapping a similar video opens a new detail with that title and finishes this one, so the
        // new detail replaces it instead of stacking on top.
        click(similar, 0)
        val title = (similar.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(
            com.gipzjsxc.rcncmlnq.wbfe.R.id.tv_similar_title)).text.toString()
        assertEquals(title, nextStarted()!!.getStringExtra("extra_video_title"))
        assertTrue(d.isFinishing)
    }

    @Test
    fun aRecycledRowOfAVideoWithoutCoverShowsNone() {
        val db = LitePal.getDatabase()
        // Only type 1 videos remain, and the newest one gets an empty image, so each of the three
        // lists has a row with no cover.
        db.delete("video", "type != ?", arrayOf("1"))
        db.execSQL("update video set image = '' where id = (select max(id) from video)")
        val d = detail().get()
        // recycledRowKeepsPicture rebinds a row that shows a cover to the coverless item; false
        // means the adapter clears the old picture.
        assertFalse(d.binding.similarVideosList.recycledRowKeepsPicture(com.gipzjsxc.rcncmlnq.wbfe.R.id.iv_similar_thumbnail))
        val home = launch(MainActivity::class.java).get()
        assertFalse(home.binding.resourceList.recycledRowKeepsPicture(com.gipzjsxc.rcncmlnq.wbfe.R.id.iv_resource_image))
        click(home.binding.toolList, 6)
        val list = launch(ResourceVideoActivity::class.java, nextStarted()!!).get()
        waitFor { list.binding.resourceVideoList.adapter!!.itemCount == 2 }
        assertFalse(list.binding.resourceVideoList.recycledRowKeepsPicture(com.gipzjsxc.rcncmlnq.wbfe.R.id.iv_image))
    }

    @Test
    fun playingTakesTheCoverPlaceAndCompletionBringsItBack() {
        val d = detail().get()
        val player = play(d)
        // With no preparation delay, prepare finishes during play's idle, so the player is already
        // started.
        assertEquals(State.STARTED, media.state)
        assertEquals(View.INVISIBLE, d.binding.videoCover.visibility)
        assertEquals(View.GONE, d.binding.playButton.visibility)
        // Simulates the end of playback.
        media.invokeCompletionListener()
        waitFor { true }
        assertEquals(View.VISIBLE, d.binding.videoCover.visibility)
        assertEquals(View.VISIBLE, d.binding.playButton.visibility)
        // The finished player is taken out of the layout, and playing again creates a new
        // MediaPlayer, which media then tracks.
        assertNull(player.parent?.parent)
        play(d)
        assertEquals(State.STARTED, media.state)
    }

    @Test
    fun anEmptyUrlOrAPlayerErrorIsToldAndTheCoverComesBack() {
        val home = launch(MainActivity::class.java).get()
        // The video is built with only a title; the toast below shows that its url counts as
        // empty.
        VideoDetailActivity.start(home, Video(title = "无地址"))
        val empty = launch(VideoDetailActivity::class.java, nextStarted()!!).get()
        empty.binding.playButton.performClick()
        assertEquals("视频地址为空", ShadowToast.getTextOfLatestToast())
        // An empty url creates no player at all.
        assertNull(find(empty.window.decorView, NiceVideoPlayer::class.java))

        val d = detail().get()
        play(d)
        // A player error shows a toast and brings the cover and the play button back.
        media.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        waitFor { true }
        assertEquals("视频播放失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, d.binding.videoCover.visibility)
        assertEquals(View.VISIBLE, d.binding.playButton.visibility)
    }

    @Test
    fun backLeavesFullScreenFirstThenCloses() {
        val d = detail().get()
        play(d)
        // The full-screen control is found by its label anywhere in the window.
        fun fullScreen() = find(d.window.decorView, TextView::class.java) { it.text == "全屏" }!!.performClick()
        fullScreen()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.requestedOrientation)
        // The first back only leaves full screen and returns to portrait; the screen finishes only
        // on a back outside full screen.
        d.onBackPressed()
        assertFalse(d.isFinishing)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, d.requestedOrientation)
        fullScreen()
        // While in full screen, the screen's own back button does not close it either.
        d.binding.backButton.performClick()
        assertFalse(d.isFinishing)
        d.onBackPressed()
        assertTrue(d.isFinishing)
    }

    @Test
    fun thePlayerPausesResumesAndIsReleasedWithTheScreen() {
        val controller = detail()
        play(controller.get())
        // The screen drives the player with the lifecycle: onPause pauses it and onResume plays it
        // again.
        controller.pause()
        assertEquals(State.PAUSED, media.state)
        controller.resume()
        assertEquals(State.STARTED, media.state)
        controller.pause().stop()
        assertEquals(State.PAUSED, media.state)
        // Restart alone, without a resume, brings playback back after a stop.
        controller.restart()
        assertEquals(State.STARTED, media.state)
        controller.resume().pause().stop().destroy()
        // Destroy releases the player, and ShadowMediaPlayer then reports END.
        assertEquals(State.END, media.state)
    }
}
