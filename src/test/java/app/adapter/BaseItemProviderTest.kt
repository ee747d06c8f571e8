/*
 * Checks that a BaseItemProvider subclass inflates the layout from getLayoutId into a holder
 * without adding it to the parent, and that convert writes through that holder. An anonymous
 * provider puts a String into R.id.title of item_week.
 */
package app.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemProviderTest {
    @Test
    fun viewHolderInflatesTheLayoutWithoutAttachingIt() {
        val provider = object : BaseItemProvider<String>() {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.title, item)
            }

            override fun getLayoutId() = R.layout.item_week
        }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = provider.onCreateViewHolder(parent, 0)
        provider.convert(holder, "周一")

        // RecyclerView adds item views itself, and adding a view that already has a parent throws,
        // so the holder's view must come back detached.
        assertNull(holder.itemView.parent)
        assertEquals(0, parent.childCount)
        assertEquals("周一", holder.getView<TextView>(R.id.title).text)
    }
}
