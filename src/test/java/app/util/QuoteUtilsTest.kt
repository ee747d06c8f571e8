/*
 * Tests that QuoteUtils loads the shipped raw quote array and how parseQuotes treats bad elements.
 * It also covers the JsonUtils fallbacks for bad JSON, wrongly typed fields and missing keys.
 */
package app.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.gipzjsxc.rcncmlnq.wbfe.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuoteUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loadsShippedQuotes() {
        val quotes = QuoteUtils.loadQuotes(context)
        // The count must match the raw array's length, so no shipped element is dropped during
        // parsing.
        assertEquals(JsonUtils.loadJsonArray(context, R.raw.quote)!!.length(), quotes.size)
        assertTrue(quotes.size >= 10)
        assertTrue(quotes.all { it.id.isNotEmpty() && it.title.isNotEmpty() && it.content.isNotEmpty() && it.date.isNotEmpty() })
        // The shipped data includes quotes both with and without an author.
        assertTrue(quotes.any { it.author.isEmpty() } && quotes.any { it.author.isNotEmpty() })
    }

    @Test
    fun badElementKeepsEarlierQuotes() {
        // {"id":"2"} lacks fields and still parses with defaults. The bare 5 is not an object and
        // ends parsing, so "4" is never reached and the earlier quotes are kept.
        val array = JSONArray("""[{"id":"1","title":"t","content":"c"},{"id":"2"},5,{"id":"4"}]""")
        val quotes = QuoteUtils.parseQuotes(array)
        assertEquals(listOf("1", "2"), quotes.map { it.id })
        assertEquals("", quotes[1].author)
        assertEquals(0, quotes[1].likes)
        // A null array gives an empty list, not an exception.
        assertEquals(emptyList<Any>(), QuoteUtils.parseQuotes(null))
    }

    @Test
    fun jsonUtilsFallBackToDefaults() {
        assertNull(JsonUtils.parseJsonArray("{not json"))
        val obj = JSONObject("""{"likes":"many","n":3}""")
        // "many" is not a number, so the default 7 comes back; "n" holds 3 and is read as is.
        assertEquals(7, JsonUtils.optIntValue(obj, "likes", 7))
        assertEquals(3, JsonUtils.optIntValue(obj, "n"))
        assertEquals("d", JsonUtils.optStringValue(obj, "missing", "d"))
    }
}
