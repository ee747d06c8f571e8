/*
 * Exercises SpHelper, which keeps values in a named preference file, and ChannelSpUtils, which
 * stores a flag plus a "<key>time" timestamp and later checks that timestamp. The window test
 * writes timestamps directly to move the stored time relative to now.
 */
package app.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelSpUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun spHelperKeepsValuesByName() {
        val sp = SpHelper(context, "name")
        // Nothing is stored yet, so the default comes back.
        assertEquals("第十二周", sp.getString("makcname", "第十二周"))
        sp.putString("makcname", "高一(3)班")
        assertEquals("高一(3)班", SpHelper(context, "name").getString("makcname", ""))
        // A helper over another file name does not see the value.
        assertEquals("", SpHelper(context, "other").getString("makcname", ""))
    }

    @Test
    fun setSpStoresFlagAndTime() {
        ChannelSpUtils.setSp(context, "ad")
        val sp = SpHelper(context, "ad")
        assertTrue(sp.getBoolean("ad", false))
        // setSp stores the current time in milliseconds under "adtime", so the stored value lags
        // the clock by under five seconds.
        assertTrue(System.currentTimeMillis() - sp.getLong("adtime", 0L) < 5_000)
    }

    @Test
    fun insideFortyEightHoursOnXiaomi() {
        // The window checks that follow run with the channel resource set to xiaomi.
        assertEquals("xiaomi", context.getString(com.gipzjsxc.rcncmlnq.wbfe.R.string.channel))
        val sp = SpHelper(context, "win")
        // With no stored time, getSp reports false.
        assertFalse(ChannelSpUtils.getSp(context, "win"))
        val hour = 3_600_000L
        // 47 hours ago falls inside the 48-hour window and 49 hours ago falls outside it.
        sp.putLong("wintime", System.currentTimeMillis() - 47 * hour)
        assertTrue(ChannelSpUtils.getSp(context, "win"))
        sp.putLong("wintime", System.currentTimeMillis() - 49 * hour)
        assertFalse(ChannelSpUtils.getSp(context, "win"))
        // A time one hour ahead gives a negative age, which still counts as inside the window.
        sp.putLong("wintime", System.currentTimeMillis() + hour)
        assertTrue(ChannelSpUtils.getSp(context, "win"))
    }
}
