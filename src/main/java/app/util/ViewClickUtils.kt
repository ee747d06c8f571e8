/*
 * Adds a click listener extension that drops clicks arriving too soon after the last accepted one.
 */
package app.util

import android.view.View

/**
 * 防抖点击
 * @param debounceTime 间隔时间
 */
fun View.setDebouncedClickListener(debounceTime: Long = 500L, action: (View) -> Unit) {
    setOnClickListener { view ->
        dispatchDebouncedClick(debounceTime, action, view)
    }
}

// 所有视图共用同一个上次点击时间
private var lastClickTime = 0L
private fun dispatchDebouncedClick(debounceTime: Long, action: (View) -> Unit, view: View) {
    val current = System.currentTimeMillis()
    // With the default 500 ms, clicks at 1000 and 1300 ms run only the first; one at 1500 ms runs
    // again.
    if (lastClickTime == 0L || current - lastClickTime >= debounceTime) {
        lastClickTime = current
        action(view)
    }
}
