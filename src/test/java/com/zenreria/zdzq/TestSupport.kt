package com.zenreria.zdzq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [done] holds: the screens load on Dispatchers.IO and post back. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts [type] as the app would, with [intent]'s extras, and lets it settle. */
fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): ActivityController<T> {
    val controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/** The next activity the app asked to start, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The rows this list shows, laid out on a phone-sized screen (tap one with performClick()). */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/** This view and every view under it, depth first (for dialogs and views without an id). */
fun android.view.View.allViews(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** Taps a view whose listener is app.util.setDebouncedClickListener: waits out its 500 ms window (real time) first. */
fun View.tapDebounced() {
    Thread.sleep(510)
    performClick()
}

/**
 * Waits for a row of this list to draw its picture [imageId], then binds that row to the item of the last other row, as
 * scrolling recycles rows (that item has no picture), and tells whether the row still shows the picture.
 */
fun RecyclerView.recycledRowKeepsPicture(imageId: Int): Boolean {
    val holders = rows().map { getChildViewHolder(it) }
    fun drawn(holder: RecyclerView.ViewHolder) =
        holder.itemView.findViewById<android.widget.ImageView>(imageId).drawable is android.graphics.drawable.BitmapDrawable
    waitFor { holders.any(::drawn) }
    val shown = holders.first(::drawn)
    @Suppress("UNCHECKED_CAST")
    (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(shown, holders.last { it !== shown }.bindingAdapterPosition)
    return drawn(shown)
}
