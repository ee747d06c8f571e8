/*
 * Starts one activity and records what it shows. That is the -Dstart.activity class, or the
 * launcher activity when the property is unset. After setup the main looper is settled, the
 * visible texts are printed, and the activity window and any dialog still showing are drawn to PNG
 * files under target.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app in Robolectric, its host here (see README): the launcher activity, or the one named by
 * -Dstart.activity, settles, prints the texts on its screen and writes target/screen.png
 * (and target/dialog.png for a dialog it shows).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The property wins; otherwise the launch intent's component names the activity.
        val name = System.getProperty("start.activity")
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, Intent(context, type)).setup().get()
        // Five rounds alternate draining the main looper with 100 ms of wall-clock sleep, so
        // results posted from other threads run on the next idle.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        // Only a dialog that is still showing is drawn.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        for ((root, file) in listOfNotNull(activity.window.decorView to "screen", dialog?.let { it to "dialog" })) {
            println("== ${if (file == "screen") name else "dialog"}")
            printTexts(root)
            // coerceAtLeast(1) keeps createBitmap from failing on a view with zero width or
            // height.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: target/$file.png")
        }
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped entirely, and blank texts are not printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
