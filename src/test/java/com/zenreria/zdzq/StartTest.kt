/*
 * Robolectric tests of the first start and the home screen. The consent test runs with no stored
 * "first" flag and checks that only agreeing stores it, so later starts show no dialog. The home
 * test stores the flag first, then checks that each tool row, resource row and homework row starts
 * the expected activity with the expected extras, and that homework counts reload on resume.
 */
package com.zenreria.zdzq

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.*
import com.zenreria.zdzq.entity.HomeworkReview
import com.zenreria.zdzq.entity.Video
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import privacy.PrivacyDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The flag defaults to true when unset; the consent dialog shows while it reads true.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)

    @Test
    fun consentOnTheFirstStartOnly() {
        val first = launch(MainActivity::class.java).get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        assertEquals("用户协议和隐私政策", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("ICP备案号：待备案", dialog.findViewById<TextView>(R.id.tvbah).text.toString())
        val messageView = dialog.findViewById<TextView>(R.id.message)
        val message = messageView.text as Spanned
        assertTrue(message.startsWith("感谢您使用本APP。"))
        // each link opens PrivacyActivity, which shows the user agreement (1) or the privacy policy (0)
        val shown = message.getSpans(0, message.length, ClickableSpan::class.java).map {
            it.onClick(messageView)
            launch(PrivacyActivity::class.java, nextStarted()!!).get().findViewById<TextView>(R.id.tv_content).text.toString()
        }
        assertEquals(2, shown.size)
        assertTrue(shown[0].startsWith("欢迎使用本应用") && shown[1].startsWith("我们重视您的隐私"))

        // Declining finishes the home and leaves the flag unset, so it still reads true.
        dialog.findViewById<View>(R.id.negtive).performClick()
        assertTrue(first.isFinishing)
        assertTrue(prefs.getBoolean("first", true))

        // declining stored nothing: the next start asks again; agreeing stores the flag and keeps the home
        val second = launch(MainActivity::class.java).get()
        val again = ShadowDialog.getLatestDialog()
        // A new dialog on the second start shows that declining stored nothing.
        assertNotSame(dialog, again)
        again.findViewById<View>(R.id.positive).performClick()
        // Agreeing closes the dialog, keeps the home open and stores false.
        assertFalse(again.isShowing || second.isFinishing || prefs.getBoolean("first", true))
        launch(MainActivity::class.java)
        // A third start opens no new dialog, so the latest is still the one agreed to.
        assertSame(again, ShadowDialog.getLatestDialog())
    }

    @Test
    fun homeReachesEveryScreen() {
        // With the flag stored, no consent dialog opens, which 524 asserts.
        prefs.edit().putBoolean("first", false).commit()
        // Two "期中作文" and one "单元测验" give two homework rows.
        listOf("期中作文", "单元测验", "期中作文").forEach { HomeworkReview(homeworkTitle = it, studentName = "张三").save() }
        val controller = launch(MainActivity::class.java)
        val b = controller.get().binding
        assertNull(ShadowDialog.getLatestDialog())

        // The expected targets by tool row: six screens, then ResourceVideoActivity three times.
        val screens = listOf(KCBActivity::class, NamedClassListActivity::class, ClassNameListActivity::class, TimerActivity::class,
            DailyQuoteListActivity::class, HomeworkReviewActivity::class) + List(3) { ResourceVideoActivity::class }
        val tools = b.toolList.rows()
        assertEquals(9, tools.size)
        tools.forEachIndexed { i, tool ->
            tool.performClick()
            val intent = nextStarted()!!
            assertEquals(screens[i].java.name, intent.component!!.className)
            // Row 5 opens the review screen with extra_mode 0; rows 6 to 8 pass VIDEO_TYPE "1",
            // "2" and "3".
            if (i == 5) assertEquals(0, intent.getIntExtra("extra_mode", -1))
            if (i > 5) assertEquals("${i - 5}", intent.getStringExtra("VIDEO_TYPE"))
        }

        // 教学资源: the seeded videos; a row opens its detail
        val videos = LitePal.findAll(Video::class.java)
        waitFor { b.resourceList.adapter!!.itemCount == videos.size }
        val rows = b.resourceList.rows()
        // Rows show the stored videos' titles in findAll order.
        assertEquals(videos.map { it.title }, rows.map { it.findViewById<TextView>(R.id.tv_resource_title).text.toString() })
        rows[1].performClick()
        nextStarted()!!.let {
            assertEquals(VideoDetailActivity::class.java.name, it.component!!.className)
            assertEquals(videos[1].url, it.getStringExtra("extra_video_url"))
        }

        // 作业记录: one row per title with its count, reloaded when the home returns
        fun records() = b.homeworkList.rows().map {
            it.findViewById<TextView>(R.id.tv_homework_title).text.toString() + it.findViewById<TextView>(R.id.tv_homework_count).text
        }
        waitFor { b.homeworkList.adapter!!.itemCount == 2 }
        assertEquals(listOf("期中作文共2个作业", "单元测验共1个作业"), records())
        HomeworkReview(homeworkTitle = "单元测验", studentName = "李四").save()
        // Pausing and resuming makes the home reload the counts, so the added review raises "单元测验"
        // to 2.
        controller.pause().resume()
        waitFor { records() == listOf("期中作文共2个作业", "单元测验共2个作业") }
        b.homeworkList.rows()[1].performClick()
        nextStarted()!!.let {
            assertEquals(HomeworkListActivity::class.java.name, it.component!!.className)
            assertEquals("单元测验", it.getStringExtra("TITLE"))
        }
        // The section's add icon opens the same review screen with extra_mode 0, like tool row 5.
        b.sectionHomework.addIcon.performClick()
        nextStarted()!!.let {
            assertEquals(HomeworkReviewActivity::class.java.name, it.component!!.className)
            assertEquals(0, it.getIntExtra("extra_mode", -1))
        }
    }
}
