package com.zenreria.zdzq

import android.app.Application
import app.util.JsonUtils
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.DatakcbModel
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.entity.bizhi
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
        seedFirstData()
    }

    /**
     * The first data, once, into empty tables: the 56 timetable cells (row by row, as the grid shows
     * them, each with the count that CourseTimeParser.parseCount reads), the teaching videos of
     * raw/videos.json and the 风景 pictures of raw/pictures.json.
     */
    private fun seedFirstData() {
        if (LitePal.findAll(DatakcbModel::class.java).isEmpty()) {
            for (section in 1..8) {
                for (day in 1..7) {
                    DatakcbModel().setName("").setCount(day * 1100 + section * 11).save()
                }
            }
        }
        if (LitePal.findAll(Video::class.java).isEmpty()) {
            val videos = JsonUtils.loadJsonArray(this, R.raw.videos)
            for (i in 0 until (videos?.length() ?: 0)) {
                val o = videos!!.getJSONObject(i)
                Video(title = o.getString("title"), image = o.getString("image"), url = o.getString("url"),
                    time = o.getString("time"), type = o.getString("type"), headImg = o.getString("headImg")).save()
            }
        }
        if (LitePal.findAll(bizhi::class.java).isEmpty()) {
            val pictures = JsonUtils.loadJsonArray(this, R.raw.pictures)
            for (i in 0 until (pictures?.length() ?: 0)) {
                val o = pictures!!.getJSONObject(i)
                bizhi(o.getString("type2"), o.getString("smallpicture")).save()
            }
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
