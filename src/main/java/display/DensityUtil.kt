package display

import android.content.Context

object DensityUtil {

    /** dp to pixels on this screen, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
