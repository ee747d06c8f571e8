/*
 * Robolectric tests for the arrangement section, as the code drives it. One test adds an
 * arrangement through the home's dialog and checks it reaches a LitePal JxapModel row and the home
 * list. The other opens that row in JxapDetailActivity, toggles its reviewed state, edits and
 * saves it, then checks the stored model and the refreshed home row. Both tests use the helpers
 * row and pickTime, and both rely on the consent flag that agreed stores before each test.
 */
package com.zenreria.zdzq

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.JxapDetailActivity
import com.zenreria.zdzq.activty.MainActivity
import com.zenreria.zdzq.databinding.ItemJxapBinding
import com.zenreria.zdzq.entity.JxapModel
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JxapTest {
    /**
     * Storing "first" = false under "LuckyPrivacy" keeps the home's consent dialog from opening,
     * so ShadowDialog.getLatestDialog returns the dialog each test opens itself.
     */
    @Before
    fun agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit()
    }

    /**
     * Waits until the adapter holds exactly one item, then binds that single row view; single()
     * throws if there are zero rows or more than one.
     */
    private fun MainActivity.row(): ItemJxapBinding {
        waitFor { binding.jxapList.adapter!!.itemCount == 1 }
        return ItemJxapBinding.bind(binding.jxapList.rows().single())
    }

    /**
     * Clicks the time field with this id, sets the picker that it opens and confirms it; the cast
     * fails if that field opens no TimePickerDialog.
     */
    private fun Dialog.pickTime(id: Int, hour: Int, minute: Int) {
        findViewById<View>(id).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun addingAnArrangementListsIt() {
        val home = launch(MainActivity::class.java).get()
        home.binding.sectionJxap.addIcon.performClick()
        // The first dialog is cancelled; the single() at 65 later shows that cancelling stored
        // nothing.
        val cancelled = ShadowDialog.getLatestDialog()
        cancelled.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(cancelled.isShowing)

        home.binding.sectionJxap.addIcon.performClick()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.et_class_name).setText("三年二班")
        d.findViewById<EditText>(R.id.et_class_content).setText("古诗复习")
        // Only the start time is set, so the first save is refused with a toast and the dialog
        // stays open.
        d.pickTime(R.id.tv_start_time, 9, 5)
        d.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        d.pickTime(R.id.tv_end_time, 10, 30)
        d.findViewById<View>(R.id.btn_save).performClick()
        // Polls until the dialog closes instead of asserting at once.
        waitFor { !d.isShowing }

        val stored = LitePal.findAll(JxapModel::class.java).single()
        // Both picked times are zero-padded and joined with "-": (9, 5) and (10, 30) give
        // "09:05-10:30". A new arrangement stores false and an empty detail.
        assertEquals(JxapModel(stored.id, "三年二班", "古诗复习", "09:05-10:30", false, ""), stored)
        val row = home.row()
        assertEquals("三年二班", row.tvTitle.text.toString())
        assertEquals("古诗复习 | 09:05-10:30", row.tvContent.text.toString())
        // The unchecked icon matches the false flag stored above.
        assertEquals(R.drawable.ic_white_unchecked, shadowOf(row.ivCheck.drawable).createdFromResId)
    }

    @Test
    fun detailReviewsAndSavesTheSameRow() {
        // With no model in its intent, the detail screen shows a toast and finishes.
        val missing = launch(JxapDetailActivity::class.java).get()
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast())
        assertTrue(missing.isFinishing)

        val model = JxapModel(title = "三年二班", content = "古诗复习", time = "09:05-10:30", detail = "背诵").apply { save() }
        val home = launch(MainActivity::class.java).get()
        home.row().root.performClick()
        val detail = launch(JxapDetailActivity::class.java, nextStarted()!!).get()
        val b = detail.binding
        assertEquals(listOf("三年二班", "古诗复习", "09:05-10:30", "背诵"), listOf(b.etTitle, b.etContent, b.tvTime, b.etDetail).map { it.text.toString() })
        fun sign() = b.btnSignIn.text.toString() to shadowOf(b.btnSignIn.background).createdFromResId
        // Each tap flips between "审阅" with bg_button_save and "已阅" with bg_button_signed; the
        // third tap at 91 leaves "已阅", which is why true is stored at 104.
        assertEquals("审阅" to R.drawable.bg_button_save, sign())
        b.btnSignIn.tapDebounced()
        assertEquals("已阅" to R.drawable.bg_button_signed, sign())
        b.btnSignIn.tapDebounced()
        assertEquals("审阅" to R.drawable.bg_button_save, sign())
        b.btnSignIn.tapDebounced()

        for ((title, content) in listOf(" " to "古诗复习", "三年三班" to "")) {
            // Clearing toasts makes each assert see the toast from this save, not one from the
            // previous pass.
            ShadowToast.reset()
            b.etTitle.setText(title)
            // A title of one space is refused like empty content, so blank text counts as missing.
            b.etContent.setText(content)
            b.btnSave.tapDebounced()
            assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
            assertFalse(detail.isFinishing)
        }
        // The title keeps "三年三班" from the loop's last pass; only the content changes now.
        b.etContent.setText("古诗默写")
        b.btnSave.tapDebounced()
        assertTrue(detail.isFinishing)
        // The same id and a single row show that the save updated the model rather than inserting
        // another.
        assertEquals(JxapModel(model.id, "三年三班", "古诗默写", "09:05-10:30", true, "背诵"), LitePal.findAll(JxapModel::class.java).single())
        // the home heard JxapUpdateEvent and shows the change
        waitFor { home.row().tvTitle.text.toString() == "三年三班" }
        assertEquals(R.drawable.ic_white_check, shadowOf(home.row().ivCheck.drawable).createdFromResId)
    }
}
