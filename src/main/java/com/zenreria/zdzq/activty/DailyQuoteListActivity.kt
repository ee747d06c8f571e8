/*
 * Lists quotes, each paired with a picture from the bizhi rows whose type2 is "风景", and opens a
 * tapped quote in DailyQuoteDetailActivity. Loading starts once when the screen is built and again
 * on each pull to refresh: quotes are read on the main thread, images are queried on the IO
 * dispatcher, and the adapter is filled back on the main thread. The back button and item taps
 * only record an action code, plus the position, which onResumeAction carries out after
 * showAdThenAction.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.QuoteUtils
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.DailyQuoteAdapter
import com.zenreria.zdzq.databinding.ActivityDailyQuoteListBinding
import com.zenreria.zdzq.entity.DailyQuoteModel
import com.zenreria.zdzq.entity.bizhi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal

class DailyQuoteListActivity : AdActivity<ActivityDailyQuoteListBinding>() {
    private lateinit var dailyQuoteAdapter: DailyQuoteAdapter

    // 待处理的操作标识
    private var pendingAction: Int = -1
    private var selectedPosition: Int = -1

    override fun initContent() {
        setupViews()
        setupSwipeRefresh()
        setupItemClick()
    }

    private fun setupViews() {
        setupTopBar(binding.cvTitleBar)
        binding.ivBack.setOnClickListener {
            pendingAction = 1
            showAdThenAction()
        }

        dailyQuoteAdapter = DailyQuoteAdapter()

        binding.rvDailyQuotes.apply {
            layoutManager = LinearLayoutManager(this@DailyQuoteListActivity)
            adapter = dailyQuoteAdapter
        }

        binding.swipeRefresh.setColorSchemeResources(
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light
        )
    }

    private fun setupSwipeRefresh() {
        // The first load runs right away; later loads come only from the pull gesture.
        loadDailyQuotes()
        binding.swipeRefresh.setOnRefreshListener {
            loadDailyQuotes()
        }
    }

    private fun setupItemClick() {
        dailyQuoteAdapter.setOnItemClickListener { _, _, position ->
            pendingAction = 2
            // The position is kept because the detail page is opened in onResumeAction, not in
            // this listener.
            selectedPosition = position
            showAdThenAction()
        }
    }

    private fun loadDailyQuotes() {
        // The spinner is turned on here and off only by the main-thread block or the catch in
        // loadQuotesInBackground.
        binding.swipeRefresh.isRefreshing = true
        // The posted runnable runs on the main thread after 300 ms, so QuoteUtils.loadQuotes below
        // also runs there.
        binding.rvDailyQuotes.postDelayed({
            // 加载所有寄语数据
            loadQuotesInBackground()
        }, 300)
    }

    /**
     * 在协程后台加载寄语数据
     */
    private fun loadQuotesInBackground() {
        // Only exceptions raised on this thread reach the catch, that is from
        // QuoteUtils.loadQuotes and from starting the coroutine; anything thrown inside the
        // launched blocks does not.
        try {
            // 加载寄语数据
            val quotes = QuoteUtils.loadQuotes(this)

            // 数据库查询操作放到IO线程
            lifecycleScope.launch(Dispatchers.IO) {
                // 从数据库获取分类为"风景"的图片数据
                val images: List<bizhi> = LitePal.where("type2 = ?", "风景")
                    .find(bizhi::class.java)

                // 在IO线程中完成数据处理
                val quotesWithImages = ArrayList<DailyQuoteModel>(quotes.size)

                // 将图片数据与寄语数据关联
                quotes.forEachIndexed { index, quote ->
                    quote.imageUrl = images.getOrNull(index)?.smallpicture ?: ""
                    // Quote i takes the smallpicture of image i; quotes past the last image row get
                    // no picture. Each quote object is changed in place, not copied.
                    quotesWithImages.add(quote)
                }

                // 切回主线程更新UI
                lifecycleScope.launch(Dispatchers.Main) {
                    dailyQuoteAdapter.setList(quotesWithImages)
                    binding.swipeRefresh.isRefreshing = false

                    // 根据数据量显示/隐藏空布局
                    if (quotesWithImages.isEmpty()) {
                        // The empty layout reflects the quote count only; having no images still
                        // shows every quote.
                        binding.layoutEmpty.visibility = View.VISIBLE
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DailyQuoteList", "加载寄语数据失败: ${e.message}")
            // On failure the adapter is not cleared, so rows from an earlier load stay in it.
            binding.layoutEmpty.visibility = View.VISIBLE
            showToast("加载数据失败，请稍后再试")
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onResumeAction() {
        super.onResumeAction()

        when (pendingAction) {
            1 -> finish()
            2 -> {
                try {
                    // Any exception from fetching the item or starting the activity is shown in a
                    // toast with its message instead of propagating.
                    val quote = dailyQuoteAdapter.getItem(selectedPosition)
                    // 跳转到寄语详情页
                    val intent = Intent(this, DailyQuoteDetailActivity::class.java).apply {
                        // These six keys must match the ones DailyQuoteDetailActivity reads; a key
                        // it does not find arrives there as an empty string.
                        putExtra("quoteId", quote.id)
                        putExtra("quoteTitle", quote.title)
                        putExtra("quoteContent", quote.content)
                        putExtra("quoteDate", quote.date)
                        putExtra("quoteAuthor", quote.author)
                        putExtra("quoteImageUrl", quote.imageUrl)
                    }
                    startActivity(intent)
                    showToast("正在打开寄语详情")
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("打开详情页失败: ${e.message}")
                }
            }
        }
    }
}
