/*
 * Inflates a layout using this ViewGroup for layout parameters, but leaves attaching the view to
 * the caller.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 填充布局文件成view
 * */
fun ViewGroup.inflate(@LayoutRes layoutResource:Int):View{
    return LayoutInflater.from(context).inflate(layoutResource, this, false)
}
