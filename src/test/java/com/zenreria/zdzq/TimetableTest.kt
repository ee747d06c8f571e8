/*
 * Robolectric tests for the timetable (KCBActivity) and its add and edit screen
 * (AddScheduleActivity). Both screens share the LitePal database, so a test can write rows
 * directly and see them in the grid, or save through the form and read them back. The grid has 7
 * columns of weekdays and one row per section. The tests rely on findAll returning the rows in
 * grid order, so index n is cell n. They check the header's rename dialog, the form's fields that
 * must be filled in order, edit mode, and delete.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.util.CourseTimeParser
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.AddScheduleActivity
import com.zenreria.zdzq.activty.KCBActivity
import com.zenreria.zdzq.entity.DatakcbModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimetableTest {

    /** Opens the timetable as the home does. */
    private fun openTimetable(): KCBActivity {
        // KCBActivity.start is given a plain created Activity so that the Intent the app builds is
        // recorded; nextStarted() then passes that exact Intent to launch().
        KCBActivity.start(Robolectric.buildActivity(Activity::class.java).create().get())
        return launch(KCBActivity::class.java, nextStarted()!!).get()
    }

    private fun tap(view: View) {
        view.performClick()
        // 100 ms of looper time lets the click's posted work run, such as showing a dialog or
        // finishing a screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * This is the decor view of the most recently shown dialog; window!! fails if that dialog has
     * no window.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * first() throws if no TextView under root shows exactly this text.
     */
    private fun tapText(root: View, text: String) = tap(root.allViews().first { it is TextView && it.text.toString() == text })

    private fun cell(kcb: KCBActivity, position: Int) = kcb.binding.scheduleList.getChildAt(position)

    private fun texts(view: View, vararg ids: Int) = ids.map { view.findViewById<TextView>(it).text.toString() }

    /**
     * createdFromResId names the resource the cell background was loaded from, which separates the
     * empty kc_nor image from the four kc_sel images.
     */
    private fun background(cell: View) = shadowOf(cell.findViewById<View>(R.id.itembg).background).createdFromResId

    /**
     * A filled cell may use any of these four, so the tests check only membership, never which
     * one.
     */
    private val selected = listOf(R.mipmap.kc_sel1, R.mipmap.kc_sel2, R.mipmap.kc_sel3, R.mipmap.kc_sel4)

    @Test
    fun gridShowsWeekdaysSectionsAndSeededCells() {
        val b = openTimetable().binding
        assertEquals(listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日"),
            b.weekList.allViews().filter { it.id == R.id.title }.map { (it as TextView).text.toString() })
        val rows = (0 until b.countList.childCount).map { texts(b.countList.getChildAt(it), R.id.count, R.id.count2) }
        // Section n shows "n" and CourseTimeParser.times[n - 1], so section 1 pairs with times[0],
        // and there are 8 sections.
        assertEquals((1..8).map { listOf("$it", CourseTimeParser.times[it - 1]) }, rows)
        assertEquals(7, (b.scheduleList.layoutManager as GridLayoutManager).spanCount)
        // 56 = 8 sections × 7 weekdays; every cell must exist as a child, empty, with the kc_nor
        // background.
        assertEquals(56, b.scheduleList.childCount)
        for (i in 0 until 56) {
            val cell = b.scheduleList.getChildAt(i)
            assertEquals(listOf("", "", ""), texts(cell, R.id.name, R.id.tv1, R.id.tv2))
            assertEquals(R.mipmap.kc_nor, background(cell))
        }
    }

    @Test
    fun titleIsRenamedThroughTheDialogAndKeptAcrossRestarts() {
        val header = openTimetable().binding.headerText
        // With no saved name, the header reads 第十二周.
        assertEquals("第十二周", header.text.toString())
        tap(header)
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming an empty name shows a toast and leaves the dialog open.
        tapText(dialogView(), "确定")
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialogView().allViews().filterIsInstance<EditText>().single().setText("高一(3)班")
        tapText(dialogView(), "确定")
        assertFalse(dialog.isShowing)
        assertEquals("高一(3)班", header.text.toString())
        // A second timetable is a new activity, so the name it shows was stored, not just kept in
        // the first screen's view.
        assertEquals("高一(3)班", openTimetable().binding.headerText.text.toString())
    }

    @Test
    fun emptyCellIsAddedWithEachFieldRequiredInOrder() {
        val kcb = openTimetable()
        // Index 9 in a 7-wide grid is row 9 / 7 = 1 and column 9 % 7 = 2, counted from zero.
        tap(cell(kcb, 9))
        val intent = nextStarted()!!
        // Row 2, third column: 周三, section 2.
        assertEquals(3322, (intent.getSerializableExtra("model") as DatakcbModel).count)
        val add = launch(AddScheduleActivity::class.java, intent).get()
        assertEquals("添加课程", add.binding.topBar.topBar.title.toString())
        // A new course offers no 删除 button.
        assertTrue(add.binding.root.allViews().none { it is TextView && it.text.toString() == "删除" })
        val fields = listOf(
            Triple(R.id.name, "在此输入课程名称", "请填写课程名称"), Triple(R.id.start, "在此输入上课老师", "请填写课程老师"),
            Triple(R.id.end, "在此输入备注", "请填写课程备注"), Triple(R.id.address, "在此输入上课地点", "请填写地点"))
        // Each pass saves before filling the next field, so the toasts prove the order in which
        // the fields are required: name, teacher, remark, place. Each field gets its own resource
        // id as text, which keeps the four values distinct.
        for ((id, hint, toast) in fields) {
            tap(add.findViewById(R.id.save))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            tap(add.findViewById(id))
            val edit = dialogView().allViews().filterIsInstance<EditText>().single()
            assertEquals(hint, edit.hint.toString())
            edit.setText("$id")
            tapText(dialogView(), "确定")
            assertEquals("$id", add.findViewById<TextView>(id).text.toString())
        }
        tap(add.findViewById(R.id.save))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        // Row 9 of the table backs cell 9, so the form must have updated that row rather than
        // adding one.
        val saved = LitePal.findAll(DatakcbModel::class.java)[9]
        assertEquals(listOf(R.id.name, R.id.start, R.id.end, R.id.address).map { "$it" },
            listOf(saved.name, saved.laoshi, saved.mark, saved.address))
        // The cell shows the name, then the place in tv1 and the teacher in tv2, an order that
        // differs from the form's.
        assertEquals(listOf(R.id.name, R.id.address, R.id.start).map { "$it" }, texts(cell(kcb, 9), R.id.name, R.id.tv1, R.id.tv2))
        assertTrue(background(cell(kcb, 9)) in selected)
    }

    @Test
    fun namedCellOpensInEditModeAndDeleteBlanksIt() {
        // The row is changed in the database before the timetable opens, so the grid must draw it
        // from stored data.
        val id = LitePal.findAll(DatakcbModel::class.java)[3].id
        LitePal.update(DatakcbModel::class.java, ContentValues().apply {
            put("name", "语文"); put("laoshi", "王老师"); put("mark", "带课本"); put("address", "302")
        }, id)
        val kcb = openTimetable()
        assertEquals(listOf("语文", "302", "王老师"), texts(cell(kcb, 3), R.id.name, R.id.tv1, R.id.tv2))
        assertTrue(background(cell(kcb, 3)) in selected)
        // A named cell opens the same screen in edit mode, titled 修改课程, with all four fields
        // filled and 删除 shown.
        tap(cell(kcb, 3))
        val add = launch(AddScheduleActivity::class.java, nextStarted()!!).get()
        assertEquals("修改课程", add.binding.topBar.topBar.title.toString())
        assertEquals(listOf("语文", "王老师", "带课本", "302"), texts(add.binding.root, R.id.name, R.id.start, R.id.end, R.id.address))
        tapText(add.binding.root, "删除")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        // Delete blanks the row's four fields to empty strings instead of removing the row, so the
        // grid keeps all 56 cells.
        val blank = LitePal.find(DatakcbModel::class.java, id)
        assertEquals(listOf("", "", "", ""), listOf(blank.name, blank.laoshi, blank.mark, blank.address))
        // The timetable that was already open shows the blank cell without being relaunched.
        assertEquals(listOf("", "", ""), texts(cell(kcb, 3), R.id.name, R.id.tv1, R.id.tv2))
        assertEquals(R.mipmap.kc_nor, background(cell(kcb, 3)))
    }
}
