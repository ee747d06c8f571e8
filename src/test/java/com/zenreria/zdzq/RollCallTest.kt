/*
 * Robolectric tests of class roll call. seed stores StudentModel rows in LitePal, and open goes
 * through the class list to RollCallActivity, storing the screen that the text, tap, counts and
 * highlighted helpers read, so each test calls open first. idle advances the main looper's virtual
 * clock, which drives timed rounds.
 */
package com.zenreria.zdzq

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.NamedClassListActivity
import com.zenreria.zdzq.activty.RollCallActivity
import com.zenreria.zdzq.entity.StudentModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** 课堂点名: the classes and a roll call of one. */
@RunWith(RobolectricTestRunner::class)
class RollCallTest {
    /**
     * Set by open; every helper below reads it.
     */
    private lateinit var screen: RollCallActivity

    /**
     * seed("张三", "李四") stores 张三 with number "01", id "S1" and seat "1", and 李四 with "02", "S2"
     * and "2", all in class cls.
     */
    private fun seed(vararg names: String, cls: String = "一班") = names.forEachIndexed { i, name ->
        StudentModel(number = "%02d".format(i + 1), name = name, studentId = "S${i + 1}", seatNumber = "${i + 1}",
            classTitle = cls).save()
    }

    /** Opens roll call from 课堂点名's row of [cls], or for a class with no row, as that screen would. */
    private fun open(cls: String = "一班"): List<String> {
        val list = launch(NamedClassListActivity::class.java).get()
        val rv = list.findViewById<RecyclerView>(R.id.rv1)
        waitFor { rv.adapter!!.itemCount > 0 }
        // A class with no students has no row, so the screen is then started directly with
        // RollCallActivity.start.
        val row = rv.rows().firstOrNull { it.findViewById<TextView>(R.id.tv_class_name).text == cls }
        if (row != null) row.performClick() else RollCallActivity.start(list, cls)
        val intent = nextStarted()!!
        assertEquals(RollCallActivity::class.java.name, intent.component!!.className)
        screen = launch(RollCallActivity::class.java, intent).get()
        // Waits until the count text is filled, meaning the class's students have been loaded.
        waitFor { text(R.id.tv_student_count).isNotEmpty() }
        // Returns the class names the list shows, in list order.
        return rv.rows().map { it.findViewById<TextView>(R.id.tv_class_name).text.toString() }
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
    private fun tap(id: Int) = screen.findViewById<View>(id).performClick()
    /**
     * The order is called, uncalled, absent.
     */
    private fun counts() = listOf(R.id.tv_called_count, R.id.tv_uncalled_count, R.id.tv_absent_count).map(::text)
    /**
     * A mode or interval button counts as picked when its text is white.
     */
    private fun highlighted(id: Int) =
        screen.findViewById<TextView>(id).currentTextColor == screen.getColor(R.color.white)
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun classListOpensRollCallOfTheClassInNumberOrder() {
        // 李四 is saved before 张三, yet 张三 with number "01" shows first, so order follows number, not
        // insertion.
        StudentModel(number = "02", name = "李四", classTitle = "一班", seatNumber = "9").save()
        StudentModel(number = "01", name = "张三", classTitle = "一班", seatNumber = "5").save()
        seed("王五", cls = "二班")
        // Sorted because the list order of the classes is not under test.
        assertEquals(listOf("一班", "二班"), open().sorted())
        waitFor { text(R.id.tv_student_count) == "2人" }
        assertEquals(listOf("一班", "张三", "座位号：5"), listOf(R.id.tv_class_name, R.id.tv_student_name, R.id.tv_seat_number).map(::text))
        assertEquals(listOf("0", "2", "0"), counts())
    }

    @Test
    fun sequenceRoundCountsPresentAndLateAndListsEachStatus() {
        seed("张三", "李四", "王五")
        open()
        // Sequence mode must be picked here; the tests that tap no mode run random rounds.
        tap(R.id.btn_mode_sequence)
        assertEquals(listOf(true, false), listOf(highlighted(R.id.btn_mode_sequence), highlighted(R.id.btn_mode_random)))
        tap(R.id.btn_start_roll_call)
        assertEquals("停止点名", text(R.id.btn_start_roll_call))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_attendance_buttons).visibility)
        tap(R.id.btn_present)
        // Present moves on to the next student: 1 called, 2 uncalled.
        assertEquals(listOf("李四", "1", "2", "0"), listOf(text(R.id.tv_student_name)) + counts())
        tap(R.id.btn_absent)
        // Absent also counts as called: 2 called, 1 uncalled, 1 absent.
        assertEquals(listOf("王五", "2", "1", "1"), listOf(text(R.id.tv_student_name)) + counts())

        tap(R.id.cv_show_list)
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view).rows()
        assertEquals(listOf("张三 已签到", "李四 缺勤", "王五 未点名"), rows.map {
            "${it.findViewById<TextView>(R.id.tv_name).text} ${it.findViewById<TextView>(R.id.tv_status).text}"
        })
        dialog.findViewById<View>(R.id.btn_close).performClick()

        // Marking the last student ends the round: the toast appears, counts become 3, 0, 1 and
        // the start button and hidden buttons return.
        tap(R.id.btn_present)
        assertEquals("全部学生已点名完成", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("3", "0", "1"), counts())
        assertEquals("开始点名", text(R.id.btn_start_roll_call))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_attendance_buttons).visibility)
    }

    @Test
    fun aStudentNotMarkedInTimeIsLateAndTheNextShownUntilStopped() {
        seed("张三", "李四", "王五")
        open()
        tap(R.id.btn_mode_sequence)
        tap(R.id.btn_interval_5s)
        assertEquals(listOf(false, true, false), listOf(R.id.btn_interval_3s, R.id.btn_interval_5s, R.id.btn_interval_8s).map(::highlighted))
        tap(R.id.btn_start_roll_call)
        // With the 5 s interval, nothing changes in the first 14 s: 张三 is still shown and counts
        // stay 0, 3, 0.
        idle(14)
        assertEquals(listOf("张三", "0", "3", "0"), listOf(text(R.id.tv_student_name)) + counts())
        idle(1)
        // By 15 s the unmarked 张三 is counted as called and in the third count, and 李四 is shown.
        assertEquals(listOf("李四", "1", "2", "1"), listOf(text(R.id.tv_student_name)) + counts())
        // Tapping start again stops the round, so 60 more seconds change nothing.
        tap(R.id.btn_start_roll_call)
        idle(60)
        assertEquals(listOf("李四", "1", "2", "1"), listOf(text(R.id.tv_student_name)) + counts())
        assertEquals("开始点名", text(R.id.btn_start_roll_call))
    }

    @Test
    fun randomModeShowsEachStudentOnceInARound() {
        val names = listOf("甲", "乙", "丙", "丁", "戊", "己")
        seed(*names.toTypedArray())
        open()
        tap(R.id.btn_start_roll_call)
        val shown = mutableListOf<String>()
        repeat(names.size) {
            shown += text(R.id.tv_student_name)
            // Even turns mark present and odd turns absent, so six students give 6 called and 3
            // absent.
            tap(if (it % 2 == 0) R.id.btn_present else R.id.btn_absent)
        }
        assertEquals(names.sorted(), shown.sorted())
        assertEquals("全部学生已点名完成", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("6", "0", "3"), counts())
    }

    @Test
    fun randomModeTellsStudentsOfTheSameNameApart() {
        seed("张三", "张三")
        open()
        tap(R.id.btn_start_roll_call)
        // Two students with the same name are still each shown once, told apart by seats 1 and 2.
        val seats = List(2) { text(R.id.tv_seat_number).also { _ -> tap(R.id.btn_present) } }
        assertEquals(listOf("座位号：1", "座位号：2"), seats.sorted())
        assertEquals("全部学生已点名完成", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2", "0", "0"), counts())
    }

    @Test
    fun noStudentsGivesAToastAndNoRound() {
        seed("张三", cls = "二班")
        // Only 二班 has a student, so 一班 has no list row and open starts it directly with 0
        // students.
        open()
        assertEquals("0人", text(R.id.tv_student_count))
        tap(R.id.btn_start_roll_call)
        assertEquals("没有学生数据", ShadowToast.getTextOfLatestToast())
        assertEquals("开始点名", text(R.id.btn_start_roll_call))
    }
}
