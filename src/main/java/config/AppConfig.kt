package config

object AppConfig {

    /** Whether the privacy dialog hides the filing number. */
    @JvmStatic
    fun isFilingHidden(): Boolean = false
}
