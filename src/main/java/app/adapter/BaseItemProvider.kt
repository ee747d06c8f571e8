/*
 * Base for one row type in a multi-type list: a subclass supplies the layout id and binds an item
 * of type T into a BaseViewHolder, and onCreateViewHolder inflates that layout into a new holder.
 * The click, payload, recycle and attach hooks do nothing until overridden. context is lateinit,
 * so it must be set before anything reads it.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.view.inflate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemProvider<T> {

    lateinit var context: Context
    /**
     * Created on first access without thread locking, so use from one thread; the getters return
     * the live list, which callers fill in place.
     */
    private val firstIds = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    private val secondIds = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    fun getFirstIds(): ArrayList<Int> {
        return firstIds.value
    }
    fun getSecondIds(): ArrayList<Int> {
        return secondIds.value
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(getLayoutId()))
    }

    open fun onItemClick(helper: BaseViewHolder, view: View, item: T, position: Int) {

    }

    open fun onItemLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {

    }

    open fun onItemChildLongClick(
        helper: BaseViewHolder,
        view: View,
        item: T,
        position: Int
    ): Boolean {
        return false
    }

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {
    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }
}
