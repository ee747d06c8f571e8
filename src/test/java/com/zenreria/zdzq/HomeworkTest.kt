/*
 * Walks the homework review flow under Robolectric with LitePal data: starting a review from the
 * home tools, the validation order on save, the pickers, a stubbed camera result and the Glide
 * preview. It also covers editing a stored review from the home records and the homework list, and
 * the not-found case. Each test seeds three students first. Its helpers lay out RecyclerViews so
 * their rows exist and flatten a row's visible text for comparison. Saves are checked in LitePal
 * and through the lists that reload after a save.
 */
package com.zenreria.zdzq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.HomeworkListActivity
import com.zenreria.zdzq.activty.HomeworkReviewActivity
import com.zenreria.zdzq.activty.MainActivity
import com.zenreria.zdzq.entity.HomeworkReview
import com.zenreria.zdzq.entity.StudentModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Matches the date suffix the review screen adds to a picked title.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    @Before
    fun seed() {
        // Sets the "first" flag in LuckyPrivacy before any screen opens; commit writes
        // synchronously, so the value is in place before launch.
        app.getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit()
        // Two students in 一班 and one in 二班; the seat number is "1" followed by the number, giving
        // "12", "11" and "11".
        for ((n, name, c) in listOf(Triple("2", "李四", "一班"), Triple("1", "张三", "一班"), Triple("1", "王五", "二班")))
            StudentModel(number = n, name = name, seatNumber = "1$n", classTitle = c).save()
    }

    private fun rows(rv: RecyclerView): List<View> {
        // A RecyclerView creates child views only after measure and layout, so without this
        // childCount stays 0.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * A hidden TextView adds an empty string, so a hidden badge leaves no text behind. For
     * example, a row with its score badge shown ends in "90分".
     */
    private fun text(v: View): String = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) v.text.toString() else ""
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) }.trim()
        else -> ""
    }

    /** The rows of the picker dialog now showing, once its list has loaded. */
    private fun pickerRows(): List<View> {
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rv.adapter!!.itemCount > 0 }
        return rows(rv)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * A real 8x8 JPEG gives Glide a decodable file in place of the camera's output.
     */
    private fun writePhoto(file: File) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Until Glide shows a picture other than the placeholder (frames pass, so the view has its size). */
    private fun waitForPreview(v: ImageView) {
        // The placeholder is told apart by its constantState, since a loaded photo is a different
        // BitmapDrawable.
        val placeholder = app.getDrawable(R.drawable.ic_add)!!.constantState
        waitFor {
            // Each poll lets 20 ms of main-looper time pass so Glide's posted work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            v.drawable is BitmapDrawable && v.drawable.constantState !== placeholder
        }
    }

    @Test
    fun newReviewFromHomeIsCheckedStoredAndCounted() {
        val home = launch(MainActivity::class.java).get()
        // In this layout the sixth tool entry starts HomeworkReviewActivity.
        rows(home.binding.toolList)[5].performClick()
        val a = launch(HomeworkReviewActivity::class.java, nextStarted()!!).get()
        val b = a.binding

        b.tvHomeworkTitle.performClick()
        // The second picker entry produces the 数学作业 title with today's date.
        pickerRows()[1].performClick()
        assertEquals("数学作业 - $today", b.tvHomeworkTitle.text.toString())

        // Save and the student picker both refuse until a class is chosen.
        b.btnSave.performClick()
        assertEquals("请先选择班级", toast())
        b.tvStudentName.performClick()
        assertEquals("请先选择班级", toast())
        b.tvClassName.performClick()
        val classes = pickerRows()
        // Classes come from the seeded students, each listed once and ordered 一班 then 二班.
        assertEquals(listOf("一班", "二班"), classes.map { text(it) })
        classes[0].performClick()
        assertEquals("一班", b.tvClassName.text.toString())

        b.btnSave.performClick()
        assertEquals("请先选择学生", toast())
        b.tvStudentName.performClick()
        val students = pickerRows()
        // Only 一班's students appear, compared as a set because their order is not under test.
        assertEquals(setOf("2 李四 座位号: 12", "1 张三 座位号: 11"), students.map { text(it) }.toSet())
        students.first { text(it).contains("张三") }.performClick()
        assertEquals("张三 | 座位号：11", b.tvStudentName.text.toString())

        b.btnSave.performClick()
        assertEquals("请先拍照获取作业照片", toast())
        // With CAMERA granted, the image click starts the camera for a result instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        b.ivHomeworkImage.performClick()
        val camera = shadowOf(a).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output URI comes from the app's FileProvider authority.
        assertEquals("${app.packageName}.fileprovider", output.authority)
        // The photo is written to the file that the URI's last segment names in photoDirPath,
        // standing in for the camera's output.
        val photo = writePhoto(File(App.instance.photoDirPath, output.lastPathSegment!!))
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitForPreview(b.ivHomeworkImage)

        // Tapping writing again after thinking does not add it twice, and tags are joined with a
        // Chinese comma.
        b.tagWriting.performClick(); b.tagThinking.performClick(); b.tagWriting.performClick()
        assertEquals("书写工整，思路清晰", b.etComment.text.toString())

        b.btnSave.performClick()
        assertEquals("请输入分数", toast())
        // 101 and -1 fall outside 0-100; 100 is accepted next, so the range is inclusive.
        for (bad in listOf("101", "-1")) {
            b.etScore.setText(bad); b.btnSave.performClick()
            assertEquals("分数范围应为0-100", toast())
        }
        b.etScore.setText("100"); b.btnSave.performClick()
        waitFor { a.isFinishing }
        val saved = LitePal.findAll(HomeworkReview::class.java).single()
        // The stored image path is the photo's absolute path.
        assertEquals(listOf("数学作业 - $today", "一班", "张三", "11", "100", "书写工整，思路清晰", photo.absolutePath),
            with(saved) { listOf(homeworkTitle, classTitle, studentName, seatNumber, score.toString(), comment, homeworkImagePath) })
        // HomeworkUpdateEvent reached the home, which now counts the new title.
        waitFor { home.binding.homeworkList.adapter!!.itemCount == 1 }
        assertEquals("数学作业 - $today 共1个作业", text(rows(home.binding.homeworkList)[0]))
    }

    @Test
    fun recordsOpenTheListAndAReviewIsEditedInPlace() {
        // A fixed time makes the "提交时间" text predictable.
        val when_ = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2024-03-01 08:30")!!
        // The first review has score 0, a photo and a class. The second has score 90. The third
        // has a different title, so the home shows two groups.
        val first = HomeworkReview(homeworkTitle = "语文作业 - 2024-03-01", studentName = "张三", seatNumber = "11", submitTime = when_,
            score = 0, comment = "好", homeworkImagePath = writePhoto(File(app.filesDir, "p.jpg")).path, classTitle = "一班").apply { save() }
        HomeworkReview(homeworkTitle = "语文作业 - 2024-03-01", studentName = "李四", seatNumber = "12", submitTime = when_, score = 90).save()
        HomeworkReview(homeworkTitle = "英语作业 - 2024-03-02", studentName = "王五").save()

        val home = launch(MainActivity::class.java).get()
        waitFor { home.binding.homeworkList.adapter!!.itemCount == 2 }
        val records = rows(home.binding.homeworkList)
        // Home groups the reviews by title with a count per title.
        assertEquals(setOf("语文作业 - 2024-03-01 共2个作业", "英语作业 - 2024-03-02 共1个作业"), records.map { text(it) }.toSet())
        records.first { text(it).startsWith("语文") }.performClick()
        val list = launch(HomeworkListActivity::class.java, nextStarted()!!).get()
        waitFor { list.binding.homeworkList.adapter!!.itemCount == 2 }
        val reviews = rows(list.binding.homeworkList)
        // Score 0 shows no badge while 90 shows "90分", so a zero score reads as not yet scored.
        assertEquals(setOf("语文作业 - 2024-03-01 张三 | 座位号：11 | 提交时间：2024-03-01 08:30",
            "语文作业 - 2024-03-01 李四 | 座位号：12 | 提交时间：2024-03-01 08:30 90分"), reviews.map { text(it) }.toSet())
        reviews.first { text(it).contains("张三") }.performClick()
        val edit = launch(HomeworkReviewActivity::class.java, nextStarted()!!).get()
        val b = edit.binding
        waitForPreview(b.ivHomeworkImage)
        // In edit mode every field is filled from the stored record, score "0" included.
        assertEquals(listOf("语文作业 - 2024-03-01", "一班", "张三 | 座位号：11", "提交时间：2024-03-01 08:30", "0", "好"),
            listOf(b.tvHomeworkTitle, b.tvClassName, b.tvStudentName, b.tvSubmitTime, b.etScore, b.etComment).map { it.text.toString() })
        // The encourage tag is added after the existing comment with a comma, giving "好，继续加油".
        b.etScore.setText("75"); b.tagEncourage.performClick(); b.btnSave.performClick()
        waitFor { edit.isFinishing }
        assertEquals("更新成功", toast())
        assertEquals(75 to "好，继续加油", LitePal.find(HomeworkReview::class.java, first.id).let { it.score to it.comment })
        // Editing updates the row in place; the review count stays 3.
        assertEquals(3, LitePal.findAll(HomeworkReview::class.java).size)
        // The list reloads on HomeworkUpdateEvent: the badge now shows.
        waitFor { rows(list.binding.homeworkList).any { text(it).endsWith("75分") } }
    }

    @Test
    fun aMissingReviewClosesTheScreen() {
        // A missing id, id 0 and an id with no row each close the screen with the not-found toast.
        // Resetting ShadowToast keeps one pass's toast from satisfying the next.
        for (id in listOf(null, 0L, 99L)) {
            ShadowToast.reset()
            val intent = Intent().putExtra("extra_mode", 1).apply { id?.let { putExtra("extra_review_id", it) } }
            val a = launch(HomeworkReviewActivity::class.java, intent).get()
            waitFor { a.isFinishing }
            assertEquals("未找到作业批改记录", toast())
        }
    }
}
