/*
 * Robolectric tests of the daily quote list and detail screens. Expected text comes from the raw
 * quote JSON, and expected pictures come from the bizhi table in LitePal. Quote i pairs with the
 * i-th 风景 picture by id, so tests that change bizhi before opening the list or before a refresh
 * check that pairing. openList and loaded are the shared path to a list whose rows are laid out.
 */
package com.zenreria.zdzq

import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.DailyQuoteDetailActivity
import com.zenreria.zdzq.activty.DailyQuoteListActivity
import com.zenreria.zdzq.adapter.DailyQuoteAdapter
import com.zenreria.zdzq.databinding.ActivityDailyQuoteListBinding
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuotesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The JSON array that every test compares the screens against.
     */
    private val quotes = JSONArray(app.resources.openRawResource(R.raw.quote).reader().readText())

    /** The list as the home opens it, once its rows are on screen. */
    private fun openList(): ActivityDailyQuoteListBinding {
        val b = launch(DailyQuoteListActivity::class.java).get().binding
        loaded(b)
        return b
    }

    /**
     * After idling the main looper 300 ms, waits until the adapter holds one item per JSON quote
     * and at least two row views exist, which covers the rows 0 and 1 that later tests tap.
     */
    private fun loaded(b: ActivityDailyQuoteListBinding) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { b.rvDailyQuotes.adapter!!.itemCount == quotes.length() && b.rvDailyQuotes.childCount > 1 }
    }

    /**
     * RecyclerView child i matches adapter position i only while the list is not scrolled, which
     * holds right after openList.
     */
    private fun row(b: ActivityDailyQuoteListBinding, i: Int) = b.rvDailyQuotes.getChildAt(i)

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Depth-first collection of the text of every TextView under v, used to find a message drawn
     * into the detail's own window.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun listShowsEveryQuoteWithAPicture() {
        val b = openList()
        // Only the rows laid out are checked here; the adapter data check below covers every
        // quote.
        for (i in 0 until b.rvDailyQuotes.childCount) {
            val q = quotes.getJSONObject(i)
            val row = row(b, i)
            assertEquals(q.getString("title"), text(row, R.id.tv_quote_title))
            assertEquals(q.getString("content"), text(row, R.id.tv_quote_content))
            assertEquals(q.getString("date"), text(row, R.id.tv_quote_date))
            waitFor { row.findViewById<ImageView>(R.id.iv_quote_image).drawable != null }
        }
        // Quote i shows the i-th shipped 风景 picture.
        val pictures = LitePal.findBySQL("select smallpicture from bizhi where type2 = ? order by id", "风景")
        for (quote in (b.rvDailyQuotes.adapter as DailyQuoteAdapter).data) {
            // The cursor must have a 风景 picture for each quote in id order; it fails if the
            // shipped pictures are fewer than the quotes.
            assertTrue(pictures.moveToNext())
            assertEquals(pictures.getString(0), quote.imageUrl)
        }
        assertFalse(b.swipeRefresh.isRefreshing)
        assertEquals(View.GONE, b.layoutEmpty.visibility)
    }

    @Test
    fun quotesPastThePicturesShowNone() {
        // Keeps only bizhi ids 1 to 3, so the quotes beyond the remaining 风景 pictures get an empty
        // imageUrl; the last two must show "".
        LitePal.getDatabase().delete("bizhi", "id > ?", arrayOf("3"))
        val b = openList()
        assertEquals(listOf("", ""), (b.rvDailyQuotes.adapter as DailyQuoteAdapter).data.takeLast(2).map { it.imageUrl })
        // A recycled row that held a picture must not keep it for a quote without one.
        assertFalse(b.rvDailyQuotes.recycledRowKeepsPicture(R.id.iv_quote_image))
    }

    @Test
    fun pullToRefreshReloads() {
        val b = openList()
        // With a null where clause, every bizhi row gets the same asset, so after the reload every
        // quote's imageUrl ending in scenery4.png proves the data was read again.
        LitePal.getDatabase().update("bizhi", ContentValues().apply { put("smallpicture", "file:///android_asset/pictures/scenery4.png") }, null, null)
        val s = b.swipeRefresh
        val x = s.width / 2f
        val t = SystemClock.uptimeMillis()
        // A synthetic drag down the centre, from y 20 through 60, 300 and 700, then released at
        // 700.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20f, 0))
        for (y in listOf(60f, 300f, 700f)) s.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y, 0))
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, 700f, 0))
        assertTrue(s.isRefreshing)
        // Robolectric runs the spinner's animation without the view's end call (a drawn frame's),
        // which is where SwipeRefreshLayout calls onRefresh: make that call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The spinner is the only child of the refresh layout that is not the RecyclerView.
        val spinner = (0 until s.childCount).map { s.getChildAt(it) }.single { it !== b.rvDailyQuotes }
        // getMethod finds the public onAnimationEnd by reflection and calls it on the spinner.
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        loaded(b)
        waitFor { !s.isRefreshing }
        val adapter = b.rvDailyQuotes.adapter as DailyQuoteAdapter
        assertTrue(adapter.data.all { it.imageUrl.endsWith("scenery4.png") })
    }

    @Test
    fun quoteOpensItsDetailWithOrWithoutAuthor() {
        val b = openList()
        // The first two quotes go through the same checks, with the author line handled both for
        // an empty author and for a non-empty one.
        for (i in 0..1) {
            row(b, i).performClick()
            val intent = nextStarted()!!
            assertEquals(DailyQuoteDetailActivity::class.java.name, intent.component!!.className)
            val d = launch(DailyQuoteDetailActivity::class.java, intent).get().binding
            val q = quotes.getJSONObject(i)
            assertEquals(q.getString("title"), d.tvQuoteTitle.text.toString())
            assertEquals(q.getString("content"), d.tvQuoteContent.text.toString())
            assertEquals(q.getString("date"), d.tvQuoteDate.text.toString())
            val author = q.getString("author")
            // An empty author hides the line; otherwise it shows "作者：" before the name.
            assertEquals(if (author.isEmpty()) View.GONE else View.VISIBLE, d.tvQuoteAuthor.visibility)
            if (author.isNotEmpty()) assertEquals("作者：$author", d.tvQuoteAuthor.text.toString())
            waitFor { d.ivQuoteHeader.drawable != null }
        }
    }

    @Test
    fun copyAndShare() {
        val b = openList()
        row(b, 0).performClick()
        val detail = launch(DailyQuoteDetailActivity::class.java, nextStarted()!!).get()
        val q = quotes.getJSONObject(0)
        // Copy and share both start from the title and content joined by a blank line.
        val text = q.getString("title") + "\n\n" + q.getString("content")

        detail.binding.btnCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor { "复制成功" in texts(detail.window.decorView) }

        Thread.sleep(600) // the app's debounced buttons share one 500 ms window of wall time
        detail.binding.btnShare.performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer API levels but still returns the
        // wrapped intent.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // Share appends a blank line, "——" and the author to the copied text.
        assertEquals(text + "\n\n——" + q.getString("author"), send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
