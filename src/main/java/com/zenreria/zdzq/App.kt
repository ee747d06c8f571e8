package com.zenreria.zdzq

import android.app.Application
import org.litepal.LitePal
import java.io.File

class App : Application() {

    /** Folder of the homework photos; res/xml/file_paths.xml shares it through the FileProvider. */
    val photoDirPath: String
        get() = File(getExternalFilesDir(null) ?: filesDir, "homework_photos").absolutePath

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        // First data (timetable cells, videos, pictures) goes here, once LitePal has started.
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
