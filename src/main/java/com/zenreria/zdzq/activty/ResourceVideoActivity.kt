/*
 * Shows Video records filtered by the VIDEO_TYPE extra given to start, and opens a detail screen
 * for the one tapped. initViews first sets the title and list wiring, then loadData fills the
 * adapter. The back button and row clicks store an action code, and the position for a row, then
 * call showClickAd. handleCurrentClickAction later uses them to finish the screen or launch
 * VideoDetailActivity with the stored row.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ResourceAdapter
import com.zenreria.zdzq.databinding.ActivityResourceVideoBinding
import com.zenreria.zdzq.entity.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class ResourceVideoActivity : AdActivity<ActivityResourceVideoBinding>() {
    private val resourceAdapter: ResourceAdapter by lazy { ResourceAdapter() }

    private val typeTitles = listOf("教学资源", "课件资源", "教案资源")
    private var currentClickAction = -1
    private var clickedPosition = -1
    private fun initTitleAndList() {
        val videoType = intent.getStringExtra("VIDEO_TYPE") ?: ""
        // Type codes "1" to "3" index typeTitles, so "2" gives 课件资源. A missing extra or any other
        // value falls back to 视频资源.
        val title = when (videoType) {
            "1" -> typeTitles[0]
            "2" -> typeTitles[1]
            "3" -> typeTitles[2]
            else -> "视频资源"
        }

        val topBar = binding.topbar
        topBar.setTitle(title)
        topBar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
            .setOnClickListener {
                currentClickAction = 1
                showClickAd()
            }
        setAdContainer(binding.frameLayout)

        binding.resourceVideoList.run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = resourceAdapter
        }
        resourceAdapter.setOnItemClickListener { adapter, view, position ->
            currentClickAction = 2
            clickedPosition = position
            showClickAd()
        }

    }


    private fun loadData() {
        lifecycleScope.launch {
            val videoType = intent.getStringExtra("VIDEO_TYPE") ?: ""
            // An empty type loads every Video. Otherwise only rows whose type column equals the
            // extra string are loaded.
            val videoList = if (videoType.isEmpty()) {
                LitePal.findAll(Video::class.java)
            } else {
                LitePal.where("type = ?", videoType).find(Video::class.java)
            }
            // 转换为可变列表并设置到适配器
            val mutableList = videoList.toMutableList()
            withContext(Dispatchers.Main) {
                resourceAdapter.setList(mutableList)
                // With no matching videos the list stays empty, and a toast tells the user there
                // is nothing to show.
                if (mutableList.isEmpty()) {
                    showToast("暂无资源视频")
                }
            }

        }
        // This runs right after the coroutine is launched, without waiting for the data to arrive.
        attachRecyclerView(binding.resourceVideoList)
    }

    override fun initViews() {

        initTitleAndList()
        loadData()
    }

    override fun handleCurrentClickAction() {
        super.handleCurrentClickAction()
        when (currentClickAction) {
            1 -> {
                finish()
            }
            2 -> {
                // clickedPosition holds the row captured at tap time, and that Video is handed on
                // to the detail screen.
                val videoData = resourceAdapter.getItem(clickedPosition)
                VideoDetailActivity.Launcher.start(mActivity,videoData)
            }

        }
    }

    companion object {
        /**
         * The given type becomes the VIDEO_TYPE extra, which both initTitleAndList and loadData
         * read.
         */
        fun start(context: Context, videoType: String) {
            context.startActivity<ResourceVideoActivity>("VIDEO_TYPE" to videoType)
        }
    }
}
