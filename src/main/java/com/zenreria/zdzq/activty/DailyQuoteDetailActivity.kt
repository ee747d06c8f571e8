/*
 * Shows one quote passed in through string extras and lets the user go back, copy it or share it.
 * initContent fills the fields and views and wires three buttons that only record an action code
 * in pendingAction and call showAdThenAction; onResumeAction later reads that code and does the
 * work.
 */
package com.zenreria.zdzq.activty

import app.util.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityDailyQuoteDetailBinding

class DailyQuoteDetailActivity : AdActivity<ActivityDailyQuoteDetailBinding>() {
    private var quoteId: String = ""
    private var quoteTitle: String = ""
    private var quoteContent: String = ""
    private var quoteDate: String = ""
    private var quoteAuthor: String = ""
    private var quoteImageUrl: String = ""

    // 待处理的操作标识
    private var pendingAction: Int = -1
    private var selectedPosition: Int = -1

    override fun initContent() {
        setupTopBar(binding.flContainer)

        // 获取传递的数据
        intent?.let {
            // A missing extra becomes an empty string, so every field is non-null; these keys
            // match the ones DailyQuoteListActivity puts in its intent.
            quoteId = it.getStringExtra("quoteId") ?: ""
            quoteTitle = it.getStringExtra("quoteTitle") ?: ""
            quoteContent = it.getStringExtra("quoteContent") ?: ""
            quoteDate = it.getStringExtra("quoteDate") ?: ""
            quoteAuthor = it.getStringExtra("quoteAuthor") ?: ""
            quoteImageUrl = it.getStringExtra("quoteImageUrl") ?: ""
        }

        // 设置数据
        binding.tvQuoteTitle.text = quoteTitle
        binding.tvQuoteContent.text = quoteContent
        binding.tvQuoteDate.text = quoteDate

        // 设置作者信息
        if (quoteAuthor.isNotEmpty()) {
            // An empty author hides the label instead of showing the prefix alone.
            binding.tvQuoteAuthor.visibility = android.view.View.VISIBLE
            binding.tvQuoteAuthor.text = "作者：$quoteAuthor"
        } else {
            binding.tvQuoteAuthor.visibility = android.view.View.GONE
        }

        // 加载图片
        if (quoteImageUrl.isNotEmpty()) {
            // No image request is made for an empty URL.
            Glide.with(this)
                .load(quoteImageUrl)
                .into(binding.ivQuoteHeader)
        }

        // 根据内容长度调整文字大小
        if (quoteContent.length > 200) {
            // The check counts characters: 201 characters switch the body to 14sp, while exactly
            // 200 keep the size from the layout.
            binding.tvQuoteContent.textSize = 14f
        }

        // 设置点击事件
        binding.ivBack.setDebouncedClickListener {
            pendingAction = 1
            showAdThenAction()
        }

        binding.btnCopy.setDebouncedClickListener {
            pendingAction = 2
            showAdThenAction()
        }

        binding.btnShare.setDebouncedClickListener {
            pendingAction = 3
            showAdThenAction()
        }
    }

    /**
     * Dispatches on the last recorded code; the initial -1 matches no branch, so resuming before
     * any click does nothing.
     */
    override fun onResumeAction() {
        super.onResumeAction()

        // 执行待处理的操作
        when (pendingAction) {
            1 -> finish()
            2 -> copyQuoteToClipboard()
            3 -> shareQuote()
        }
    }

    private fun copyQuoteToClipboard() {
        // The copied text omits the author and date; title and body are separated by one blank
        // line.
        val content = "$quoteTitle\n\n$quoteContent"
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = android.content.ClipData.newPlainText("寄语内容", content)
        clipboard.setPrimaryClip(clip)
        showSnackbar(binding.root, "复制成功")
    }

    private fun shareQuote() {
        // Unlike the copy text, this appends the author after a dash in its own paragraph.
        val shareContent = "$quoteTitle\n\n$quoteContent\n\n——$quoteAuthor"
        val shareIntent = android.content.Intent()
        shareIntent.action = android.content.Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent)
        startActivity(android.content.Intent.createChooser(shareIntent, "分享寄语"))
    }
}
