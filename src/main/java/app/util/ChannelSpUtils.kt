/*
 * Records and checks a per-key flag in SpHelper storage: setSp marks the key true and saves the
 * current time under the key plus "time", and getSp compares that saved time with now, so getSp
 * needs setSp to have run under the same key.
 */
package app.util

import android.content.Context
import android.util.Log
import com.gipzjsxc.rcncmlnq.wbfe.R

object ChannelSpUtils {
    fun setSp(mContext: Context, spStr: String) {
        val spHelper = SpHelper(mContext, spStr)
        spHelper.putBoolean(spStr, true)
        val timeMillis = System.currentTimeMillis()
        spHelper.putLong(spStr + "time", timeMillis)
        Log.i("8989", "setSp: $timeMillis")
    }
    // 仅在 xiaomi 渠道且距上次 setSp 不足 48 小时时返回 true
    fun getSp(mContext: Context, spStr: String): Boolean {
        var flag = true
        if (mContext.getString(R.string.channel) == "xiaomi") {
            val spHelper = SpHelper(mContext, spStr)
            spHelper.getBoolean(spStr, false)
            val timeMillis = System.currentTimeMillis()
            // With no saved time the default is now, so the difference is 0 and the check below
            // returns false.
            val savedMillis = spHelper.getLong(spStr + "time", timeMillis)
            Log.i("8989", "getSP: $savedMillis")
            val time = timeMillis - savedMillis
            if (time < 172_800_000 && time != 0L) {
                flag = true
            } else {
                flag = false
            }
        } else {
            flag = false
        }
        return flag
    }
}
