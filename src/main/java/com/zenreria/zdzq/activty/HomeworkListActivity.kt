/*
 * Shows the homework reviews saved under one title, which arrives in the launching intent, in a
 * list loaded from LitePal. Back-button and item taps don't act at once: each records a pending
 * action and calls showAd, and handlePendingAction later runs the recorded one. Registering with
 * EventBus in initView makes each HomeworkUpdateEvent reload the list until onDestroy unregisters.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ViewTheJobAdapter
import com.zenreria.zdzq.databinding.ActivityViewTheJobLayoutBinding
import com.zenreria.zdzq.entity.HomeworkReview
import event.HomeworkUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals
import org.litepal.LitePal
import java.util.Date

class HomeworkListActivity : AdActivity<ActivityViewTheJobLayoutBinding>() {

    private val adapter by lazy { ViewTheJobAdapter() }

    /**
     * Starts at -1, which matches no branch in handlePendingAction, so nothing runs until a tap
     * sets it.
     */
    private var pendingAction = -1  // 广告结束后要执行的动作：1 返回，2 打开选中的作业
    private var homeworkTitle: String = ""
    /**
     * Read only when pendingAction is 2, so the click listener saves it before calling showAd.
     */
    private var selectedPosition = -1  // 保存选中的位置

    companion object {

        private const val EXTRA_TITLE = "TITLE"

        /**
         * The title travels under EXTRA_TITLE, and init reads it back, turning a missing extra
         * into an empty string.
         */
        fun start(context: Context, title: String) {
            AnkoInternals.internalStartActivity(
                context, HomeworkListActivity::class.java, arrayOf(
                    EXTRA_TITLE to title
                )
            )

        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Branch 2 opens the review for the saved row: tapping the third row stores 2, so item 2's id
     * is launched.
     */
    override fun handlePendingAction() {
        super.handlePendingAction()
        when (pendingAction) {
            1 -> {
                finish()
            }
            2 -> {
                val job = adapter.getItem(selectedPosition)
                HomeworkReviewActivity.launchReview(mActivity, job.id)
            }
        }
    }

    override fun init() {
        //获取传递过来的题目名称
        homeworkTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        
        showBannerAd(binding.frameLayout)
        binding.topBar.topBar.setTitle(homeworkTitle)
        binding.topBar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn).setOnClickListener {
            pendingAction = 1
            showAd()
        }

        // 初始化RecyclerView
        binding.homeworkList.layoutManager = LinearLayoutManager(mActivity)
        binding.homeworkList.adapter = adapter

        // 加载数据
        loadHomeworkData()

        adapter.setOnItemClickListener { _, view, position ->
            pendingAction = 2
            selectedPosition = position  // 保存选中的位置
            showAd()
        }
    }

    private fun loadHomeworkData() {
        Log.d("HomeworkListActivity", "开始加载作业数据: $homeworkTitle")
        
        // The query runs on Dispatchers.IO and the result is applied on Main; any exception is
        // only logged, and the list keeps its previous contents.
        lifecycleScope.launch {
            try {
                val homeworkList = withContext(Dispatchers.IO) {
                    LitePal.where("homeworkTitle = ?", homeworkTitle)
                        .find(HomeworkReview::class.java)
                }
                
                withContext(Dispatchers.Main) {
                    Log.d("HomeworkListActivity", "获取到作业数据: ${homeworkList.size}条")
                    adapter.setList(homeworkList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("HomeworkListActivity", "加载作业数据失败: ${e.message}")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeworkUpdateEvent(event: HomeworkUpdateEvent) {
        Log.d("HomeworkListActivity", "收到作业更新事件: ${event.message}, 时间: ${Date(event.timestamp)}")
        loadHomeworkData()
    }


}
