/*
 * Drives ClassNameListActivity and StudentRosterActivity under Robolectric against LitePal data.
 * The first test starts from an empty list and adds a class through the dialog. It then follows
 * the started intent into the roster, adds a student one field at a time, and goes back to see the
 * list reload on resume. The second test seeds four students across two classes. It then checks
 * the class grouping, the roster ordered by number, the gender counts and the search by name and
 * student id. A class exists only through its students, as the seeded rows show.
 */
package com.zenreria.zdzq

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.ClassNameListActivity
import com.zenreria.zdzq.activty.StudentRosterActivity
import com.zenreria.zdzq.entity.StudentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 班级管理: the class list, adding a class, and a class's roster. */
@RunWith(RobolectricTestRunner::class)
class ClassesTest {
    /**
     * Builds the seat number by trimming leading zeros from number and the student id by prefixing
     * "S". For example, "03" gives seat "3" and id "S03".
     */
    private fun student(name: String, number: String, gender: Int, cls: String = "一班") =
        StudentModel(number = number, name = name, studentId = "S$number", seatNumber = number.trimStart('0'),
            gender = gender, classTitle = cls).save()

    /**
     * Reads the text of the view with the given id in each row.
     */
    private fun texts(rows: List<View>, id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun addClassOpensItsRosterAndAnAddedStudentReloadsTheList() {
        val controller = launch(ClassNameListActivity::class.java)
        val list = controller.get()
        // Waits for the empty state so that the add starts from a loaded, empty list.
        waitFor { list.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        list.findViewById<View>(R.id.topbar_right_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with an empty name shows a toast and leaves the dialog open.
        dialog.findViewById<Button>(R.id.btn_confirm).performClick()
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // The padded name must come back trimmed, as the roster title shows "三班".
        dialog.findViewById<EditText>(R.id.et_class_name).setText(" 三班 ")
        dialog.findViewById<Button>(R.id.btn_confirm).performClick()
        assertFalse(dialog.isShowing)
        // Pausing here lets the later resume trigger the list's reload.
        controller.pause()

        val roster = launch(StudentRosterActivity::class.java, nextStarted()!!).get()
        waitFor { roster.findViewById<TextView>(R.id.tv_total_count).text == "总人数：0" }
        assertEquals("三班", roster.findViewById<TextView>(R.id.tv_class_name).text)
        roster.findViewById<View>(R.id.btn_confirm).performClick()
        val add = ShadowDialog.getLatestDialog()
        // Each confirm fails on the first empty field, in the order name, student id, seat number,
        // gender. The matching toast is checked, then that field is filled with "7" or, for the
        // radio button, clicked.
        for ((id, toast) in listOf(R.id.et_name to "请输入学生姓名", R.id.et_student_id to "请输入学号",
                R.id.et_seat_number to "请输入座位号", R.id.rb_female to "请选择性别")) {
            add.findViewById<Button>(R.id.btn_confirm).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            val field = add.findViewById<TextView>(id)
            if (field is EditText) field.setText("7") else field.performClick()
        }
        add.findViewById<Button>(R.id.btn_confirm).performClick()
        waitFor { roster.findViewById<TextView>(R.id.tv_total_count).text == "总人数：1" }
        assertEquals("女生：1", roster.findViewById<TextView>(R.id.tv_female_count).text)
        val saved = LitePal.findAll(StudentModel::class.java).single()
        // The stored number is "01", not the typed "7", so the roster assigns the number; choosing
        // female stores gender 1.
        assertEquals(listOf("三班", "01", 1), listOf(saved.classTitle, saved.number, saved.gender))

        roster.finish()
        controller.resume()
        val rv = list.findViewById<RecyclerView>(R.id.rv1)
        waitFor { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("三班"), texts(rv.rows(), R.id.tv_class_name))
        assertEquals(View.GONE, list.findViewById<View>(R.id.tvNoData).visibility)
        // Resuming consumed the refresh flag, so it reads false afterwards.
        assertFalse(StudentRosterActivity.needRefresh())
    }

    @Test
    fun classListOpensARosterInNumberOrderWithCountsAndSearch() {
        // Students are saved out of number order so that the roster's sort is visible. 赵六 belongs
        // to 二班 and must not appear in 一班.
        student("王五", "03", 0); student("张三", "01", 0); student("李四", "02", 1); student("赵六", "01", 1, "二班")
        val list = launch(ClassNameListActivity::class.java).get()
        val classes = list.findViewById<RecyclerView>(R.id.rv1)
        waitFor { classes.adapter!!.itemCount > 0 }
        // Sorted before comparing because the list's own order is not under test.
        assertEquals(listOf("一班", "二班"), texts(classes.rows(), R.id.tv_class_name).sorted())
        assertEquals(View.GONE, list.findViewById<View>(R.id.tvNoData).visibility)
        classes.rows().first { it.findViewById<TextView>(R.id.tv_class_name).text == "一班" }.performClick()
        val intent = nextStarted()!!
        assertEquals(StudentRosterActivity::class.java.name, intent.component!!.className)

        val roster = launch(StudentRosterActivity::class.java, intent).get()
        assertEquals("一班", roster.findViewById<TextView>(R.id.tv_class_name).text)
        val rv = roster.findViewById<RecyclerView>(R.id.recycler_students)
        waitFor { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("张三", "李四", "王五"), texts(rv.rows(), R.id.tv_name))
        assertEquals(listOf("01", "02", "03"), texts(rv.rows(), R.id.tv_number))
        // Gender 0 counts as male and 1 as female: 王五 and 张三 give two males, 李四 one female.
        assertEquals(listOf("总人数：3", "男生：2", "女生：1"),
            listOf(R.id.tv_total_count, R.id.tv_male_count, R.id.tv_female_count).map { roster.findViewById<TextView>(it).text.toString() })
        val search = roster.findViewById<EditText>(R.id.et_search)
        search.setText("李")
        assertEquals(listOf("李四"), texts(rv.rows(), R.id.tv_name))
        // Search also matches the student id, so "S03" finds 王五.
        search.setText("S03")
        assertEquals(listOf("王五"), texts(rv.rows(), R.id.tv_name))
        search.setText("")
        // Clearing the search restores all three rows.
        assertEquals(3, rv.rows().size)
    }
}
