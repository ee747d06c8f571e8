/*
 * Builds the home screen: a three-column tool grid and three lists of teaching arrangements,
 * homework records and teaching videos. Each list is read from LitePal on the IO dispatcher and
 * handed to its adapter on the main thread inside lifecycleScope. Arrangements and videos load
 * once in initViews. Homework records reload on every onResume, and both they and arrangements
 * also reload on EventBus update events. The activity registers with EventBus in initViews and
 * unregisters in onDestroy.
 */
package com.zenreria.zdzq.activty

import android.app.TimePickerDialog
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.homework.HomeworkRecord
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.HomeworkRecordAdapter
import com.zenreria.zdzq.adapter.JxapAdapter
import com.zenreria.zdzq.adapter.TeachingResourceAdapter
import com.zenreria.zdzq.adapter.ToolAdapter
import com.zenreria.zdzq.databinding.ActivityMainBinding
import com.zenreria.zdzq.databinding.DialogAddJxapBinding
import com.zenreria.zdzq.entity.HomeworkReview
import com.zenreria.zdzq.entity.HomeworkReviewCount
import com.zenreria.zdzq.entity.JxapModel
import com.zenreria.zdzq.entity.Video
import event.HomeworkUpdateEvent
import event.JxapUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import privacy.PrivacyDialog
import java.util.Locale

/**
 * The launcher: privacy consent on the first start, then the home with the tools and the sections
 * 教学安排, 作业记录 and 教学资源.
 */
class MainActivity : AdActivity<ActivityMainBinding>() {

    /**
     * The adapters start empty and are filled later by the load methods below.
     */
    private val toolAdapter = ToolAdapter()
    private val jxapAdapter = JxapAdapter()
    private val recordAdapter = HomeworkRecordAdapter()
    private val resourceAdapter = TeachingResourceAdapter()

    companion object {
        /** The tools in grid order; each icon carries its word. */
        val TOOLS = listOf(
            R.drawable.ic_tool_kcb, R.drawable.ic_tool_dm, R.drawable.ic_tool_bj,
            R.drawable.ic_tool_js, R.drawable.ic_tool_jy, R.drawable.ic_tool_zy,
            R.drawable.ic_tool_jxzy, R.drawable.ic_tool_kjzy, R.drawable.ic_tool_jazy
        )
    }

    /**
     * AdActivity.onCreate calls this after setContentView, so binding is ready here.
     */
    override fun initViews() {
        binding.topbar.setTitle(getString(R.string.app_name))
        // PrivacyDialog decides whether to show itself. Declining finishes this screen; agreeing
        // needs nothing, because the home is built below either way.
        PrivacyDialog.showIfFirst(this, object : PrivacyDialog.PrivacyCallback {
            override fun onAgree() = Unit

            override fun onDisagree() = finish()
        })

        // Three columns, so the nine TOOLS entries fill three rows.
        binding.toolList.layoutManager = GridLayoutManager(this, 3)
        binding.toolList.adapter = toolAdapter
        toolAdapter.setList(TOOLS)
        toolAdapter.setOnItemClickListener { _, _, position -> openTool(position) }

        binding.sectionJxap.sectionTitle.text = "教学安排"
        binding.sectionJxap.addIcon.setOnClickListener { showAddJxapDialog() }
        binding.jxapList.layoutManager = LinearLayoutManager(this)
        binding.jxapList.adapter = jxapAdapter
        // Clicks read adapter.data at the clicked position, so they open the item currently shown.
        jxapAdapter.setOnItemClickListener { _, _, position ->
            JxapDetailActivity.start(this, jxapAdapter.data[position])
        }

        binding.sectionHomework.sectionTitle.text = "作业记录"
        // A new review saved elsewhere shows up here through onResume or a HomeworkUpdateEvent.
        binding.sectionHomework.addIcon.setOnClickListener { HomeworkReviewActivity.launchNew(this) }
        binding.homeworkList.layoutManager = LinearLayoutManager(this)
        binding.homeworkList.adapter = recordAdapter
        // Records are grouped by title, so the list screen is opened by title alone.
        recordAdapter.setOnItemClickListener { _, _, position ->
            HomeworkListActivity.start(this, recordAdapter.data[position].title)
        }

        binding.sectionResource.sectionTitle.text = "教学资源"
        // Resources have no add action; the list shows whatever the Video table holds.
        binding.sectionResource.addIcon.visibility = android.view.View.GONE
        binding.resourceList.layoutManager = LinearLayoutManager(this)
        binding.resourceList.adapter = resourceAdapter
        resourceAdapter.setOnItemClickListener { _, _, position ->
            VideoDetailActivity.start(this, resourceAdapter.data[position])
        }

        // Registered only after the adapters are attached, so an event handler never fills an
        // unattached list.
        EventBus.getDefault().register(this)
        loadJxap()
        loadResources()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up reviews added on screens opened from here.
        loadHomeworkRecords()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Positions 0 to 5 open fixed screens. Positions 6 to 8 open ResourceVideoActivity with
     * position minus 5 as text, so position 7 passes "2".
     */
    private fun openTool(position: Int) {
        when (position) {
            0 -> KCBActivity.start(this)
            1 -> NamedClassListActivity.start(this)
            2 -> ClassNameListActivity.start(this)
            3 -> TimerActivity.start(this)
            4 -> startActivity(Intent(this, DailyQuoteListActivity::class.java))
            5 -> HomeworkReviewActivity.launchNew(this)
            else -> ResourceVideoActivity.start(this, (position - 5).toString())
        }
    }

    /**
     * MAIN mode delivers on the main thread, which the launch in loadJxap starts from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJxapUpdate(event: JxapUpdateEvent) = loadJxap()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeworkUpdate(event: HomeworkUpdateEvent) = loadHomeworkRecords()

    /**
     * The query runs on IO and setList runs back on the main thread; the job is cancelled if the
     * screen is destroyed first.
     */
    private fun loadJxap() {
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { LitePal.findAll(JxapModel::class.java) }
            jxapAdapter.setList(list)
        }
    }

    /** One row per homework title, with the number of reviews stored under it. */
    private fun loadHomeworkRecords() {
        lifecycleScope.launch {
            val counts = withContext(Dispatchers.IO) {
                // For example, three reviews titled A and one titled B give [(A, 3), (B, 1)], in
                // order of first appearance.
                LitePal.findAll(HomeworkReview::class.java).groupingBy { it.homeworkTitle }.eachCount()
                    .map { HomeworkReviewCount(it.key, it.value) }
            }
            recordAdapter.setList(counts.map { HomeworkRecord(it.homeworkTitle, it.count, R.drawable.ic_homework) })
        }
    }

    private fun loadResources() {
        lifecycleScope.launch {
            val videos = withContext(Dispatchers.IO) { LitePal.findAll(Video::class.java) }
            resourceAdapter.setList(videos)
        }
    }

    private fun showAddJxapDialog() {
        val dialogBinding = DialogAddJxapBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.startTime.setOnClickListener { pickTime(dialogBinding.startTime) }
        dialogBinding.endTime.setOnClickListener { pickTime(dialogBinding.endTime) }
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.saveButton.setOnClickListener {
            val title = dialogBinding.classNameInput.text.toString().trim()
            val content = dialogBinding.classContentInput.text.toString().trim()
            val start = dialogBinding.startTime.text.toString()
            val end = dialogBinding.endTime.text.toString()
            // All four fields are required; the time fields stay empty until a time has been
            // picked.
            if (title.isEmpty() || content.isEmpty() || start.isEmpty() || end.isEmpty()) {
                showToast("请填写完整信息")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // The stored time joins the two picks, for example 08:00 and 09:30 become
                // "08:00-09:30".
                withContext(Dispatchers.IO) { JxapModel(title = title, content = content, time = "$start-$end").save() }
                dialog.dismiss()
                // Reloads directly rather than through a JxapUpdateEvent.
                loadJxap()
            }
        }
        dialog.show()
    }

    private fun pickTime(target: TextView) {
        // The picker opens at 08:00 in 24-hour mode, and zero-padding turns 8:05 into "08:05".
        TimePickerDialog(this, { _, hour, minute ->
            target.text = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        }, 8, 0, true).show()
    }
}
