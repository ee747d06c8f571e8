package app.util

object AppInfo {

    /** The filing number shown as the tip of the privacy dialog. */
    @JvmStatic
    fun getFilingNumber(): String = "ICP备案号：待备案"
}
