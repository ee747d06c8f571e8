/*
 * Runs a roll call for one class: that class's students are read from the LitePal database and
 * shown one at a time, either picked at random from those not yet marked or walked in list order.
 * Each click handler only stores a numeric pendingAction code and calls requestRefresh, and
 * refreshUi switches on that code to start or stop a run, change mode or interval, open the status
 * list, or mark the shown student. While a run is active, a Runnable posted on a main-looper
 * Handler marks the shown student late when no button is pressed within the chosen interval. Every
 * mark cancels that timeout, and advanceToNextStudent arms it again. Marks go into markedIds and
 * statusById, which the list dialog reads, and into three counters shown on screen.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.RollCallStatusAdapter
import com.zenreria.zdzq.databinding.ActivityRollCallBinding
import com.zenreria.zdzq.databinding.DialogRollCallListBinding
import com.zenreria.zdzq.entity.StudentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.util.Random

class RollCallActivity : AdActivity<ActivityRollCallBinding>() {
    /**
     * Mode codes. selectMode sets pendingMode just before action 2, so mode only ever holds one of
     * these two values.
     */
    private val modeRandom = 1

    private val modeSpecified = 2

    /**
     * Timeouts in milliseconds. refreshUi matches timeoutMillis against these exact values to pick
     * the highlighted button.
     */
    private val duration10s = 10_000L

    private val duration15s = 15_000L

    private val duration20s = 20_000L

    private var mode: Int = modeRandom

    private var timeoutMillis: Long = duration10s

    private var classTitle: String = ""

    /**
     * Filled only by loadStudents, ordered by number. Positions in this list drive sequence mode
     * and the indexOf lookup in startRollCall.
     */
    private val students = mutableListOf<StudentModel>()
    private val random = Random()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * True between startRollCall and stopRollCall. advanceToNextStudent and the timeout Runnable
     * do nothing while it is false.
     */
    private var rolling = false
    private var specifiedIndex = 0
    /**
     * checkedCount counts marks of either kind. remainingCount starts at students.size and drops
     * by one per mark. lateCount counts only late marks, whether clicked or timed out.
     */
    private var checkedCount = 0
    private var remainingCount = 0
    private var lateCount = 0
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var timeoutRunnable: Runnable
    /**
     * Ids marked in the current run. Random mode picks only outside this set and ends when its
     * size reaches students.size.
     */
    private val markedIds = LinkedHashSet<Long>()
    /**
     * Status per student id for the list dialog: 1 is present, 2 is late. Students not marked in
     * this run have no entry.
     */
    private val statusById = LinkedHashMap<Long, Int>()
    private var shownStudent: StudentModel? = null
    /**
     * Code read by refreshUi: 1 finish, 2 apply mode, 3 highlight interval, 4 start or stop, 5
     * list, 6 present, 7 late. The initial -1 matches no branch.
     */
    private var pendingAction = -1
    private var pendingMode = -1

    companion object {
        fun start(context: Context, classTitle: String) {
            val intent = Intent(context, RollCallActivity::class.java)
            intent.putExtra("extra_class_title", classTitle)
            context.startActivity(intent)
        }
    }

    private fun initToolbar() {
        binding.topbar.setTitle("点名工具")
        val action = binding.topbar.addLeftImageButton(
            R.drawable.ic_arrow_white,
            R.id.topbar_left_btn
        )
        action.setOnClickListener {
            pendingAction = 1
            requestRefresh()
        }
    }

    private fun showRollCallList() {
        val dialogBinding = DialogRollCallListBinding.inflate(layoutInflater)
        val dlg = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // Drops the default dialog background so only the inflated layout's own background is
        // drawn.
        dlg.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.titleText.text = "${classTitle} 签到列表"
        val adapter = RollCallStatusAdapter()
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerView.adapter = adapter
        adapter.setList(students)
        adapter.setStatusMap(statusById)
        dialogBinding.closeButton.setOnClickListener { dlg.dismiss() }
        dlg.show()
    }

    private fun scheduleTimeout() {
        // Removing first keeps at most one timeout pending, so re-arming restarts the full
        // interval instead of stacking a second late mark.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    private fun startRollCall() {
        if (students.isEmpty()) {
            showToast("没有学生数据")
            return
        }
        // reset state
        markedIds.clear()
        statusById.clear()
        if (mode == modeSpecified) {
            // Sequence mode resumes from the student now on screen; none starts at index 0.
            val idx = students.indexOf(shownStudent)
            specifiedIndex = if (idx == -1) 0 else idx
        }
        // Counts restart over the whole list even when sequence mode resumes mid-list, so
        // remainingCount is students.size whatever specifiedIndex is.
        checkedCount = 0
        remainingCount = students.size
        lateCount = 0
        updateCounterViews(checkedCount, remainingCount, lateCount)
        // No new student is picked here; the one already on screen is the first to be marked.
        rolling = true
        // show control buttons
        binding.llAttendanceButtons.visibility = View.VISIBLE
        binding.btnStartRollCall.text = "停止点名"
        binding.btnStartRollCall.setBackgroundResource(R.drawable.btn_stop_roll_call)
        // start timer
        scheduleTimeout()
    }

    private fun stopRollCall() {
        rolling = false
        mainHandler.removeCallbacks(timeoutRunnable)
        binding.llAttendanceButtons.visibility = View.GONE
        binding.btnStartRollCall.text = "开始点名"
        binding.btnStartRollCall.setBackgroundResource(R.drawable.btn_start_roll_call)
    }

    private fun showStudentInfo(model: StudentModel) {
        // Every switch of student goes through here, which keeps shownStudent matched to the
        // screen that pickCurrentStudent relies on.
        shownStudent = model
        binding.tvStudentName.text = model.name
        binding.tvSeatNumber.text = "座位号：${model.seatNumber}"
    }

    private fun updateCounterViews(checked: Int, remaining: Int, late: Int) {
        binding.tvCalledCount.text = checked.toString()
        binding.tvUncalledCount.text = remaining.toString()
        binding.tvAbsentCount.text = late.toString()
    }


    /**
     * Random mode keeps no index, so the current student is the one last shown, else students[0].
     * Two students with the same name stay apart.
     */
    private fun pickCurrentStudent(): StudentModel {
        return if (mode == modeRandom) {
            shownStudent ?: students[0]
        } else {
            students[specifiedIndex]
        }
    }

    private fun advanceToNextStudent() {
        if (!rolling || students.isEmpty()) return
        if (mode == modeRandom) {
            // Filtering by id against markedIds means each student is shown at most once per run.
            // For example, with 30 students and 29 marked, only one candidate remains.
            val unmarked = students.filter { it.id !in markedIds }
            if (unmarked.isEmpty()) {
                stopRollCall()
                showToast("全部学生已点名完成")
                return
            }
            val idx = random.nextInt(unmarked.size)
            showStudentInfo(unmarked[idx])
        } else {
            // Example with 5 students and a run started on index 2: marking 2, 3 and 4 moves the
            // index to 3, 4 and then 5. Index 5 is past the end, so the run stops after three
            // marks.
            specifiedIndex += 1
            if (specifiedIndex >= students.size) {
                stopRollCall()
                showToast("全部学生已点名完成")
                return
            }
            showStudentInfo(students[specifiedIndex])
        }
        // Reached only when a new student is shown, so each student gets a fresh full interval.
        scheduleTimeout()
    }

    private fun markStudentLate() {
        if (students.isEmpty()) return
        // This method is also the timeout's target. Cancelling first means a click just before the
        // timeout cannot produce a second late mark.
        handler.removeCallbacks(timeoutRunnable)
        val target = pickCurrentStudent()
        markedIds.add(target.id)
        statusById[target.id] = 2
        checkedCount += 1
        remainingCount -= 1
        lateCount += 1
        updateCounterViews(checkedCount, remainingCount, lateCount)
        // && binds tighter than ||, so this reads as random mode with every id marked, or sequence
        // mode with one mark per student. A sequence run started at index 0 ends here on the last
        // student; one started later is ended by advanceToNextStudent instead.
        if (mode == modeRandom && markedIds.size >= students.size || (mode == modeSpecified && checkedCount >= students.size)) {
            stopRollCall()
            showToast("全部学生已点名完成")
            return
        }
        advanceToNextStudent()
    }

    private fun markStudentPresent() {
        if (students.isEmpty()) return
        handler.removeCallbacks(timeoutRunnable)
        val target = pickCurrentStudent()
        markedIds.add(target.id)
        // Present is status 1, and lateCount is left as it was.
        statusById[target.id] = 1
        checkedCount += 1
        remainingCount -= 1
        updateCounterViews(checkedCount, remainingCount, lateCount)
        if (mode == modeRandom && markedIds.size >= students.size || (mode == modeSpecified && checkedCount >= students.size)) {
            stopRollCall()
            showToast("全部学生已点名完成")
            return
        }
        advanceToNextStudent()
    }

    /**
     * Must run before any start, mark or onDestroy touches timeoutRunnable, since reading an
     * unassigned lateinit property throws.
     */
    private fun initTimeoutRunnable() {
        // Posted on a main-looper Handler, so it reads the same rolling flag the click handlers
        // set. Firing after a stop does nothing.
        timeoutRunnable = Runnable {
            if (rolling) {
                markStudentLate()
            }
        }
    }

    private fun loadStudents() {
        lifecycleScope.launch {
            try {
                // The query runs on the IO dispatcher and selects rows whose classtitle column
                // equals classTitle.
                val data = withContext(Dispatchers.IO) {
                    LitePal.where("classtitle = ?", classTitle)
                        .order("number")
                        .find(StudentModel::class.java)
                }
                withContext(Dispatchers.Main) {
                    // Replacing rather than appending keeps a reload from duplicating students,
                    // and the counters are reset to match the new size.
                    students.clear()
                    students.addAll(data)
                    binding.tvStudentCount.text = "${students.size}人"
                    checkedCount = 0
                    remainingCount = students.size
                    lateCount = 0
                    updateCounterViews(checkedCount, remainingCount, lateCount)
                    // An empty class leaves the name and seat views untouched and shownStudent
                    // null.
                    if (students.isNotEmpty()) {
                        showStudentInfo(students[0])
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("加载学生数据失败：${e.message}")
            }
        }
    }

    private fun setTimeoutDuration(millis: Long) {
        // Stored at once, so the next scheduleTimeout uses it. A timeout already pending keeps its
        // old delay, and only the highlighting waits for action 3.
        timeoutMillis = millis
        pendingAction = 3
        requestRefresh()
    }

    private fun selectMode(mode: Int) {
        pendingAction = 2
        pendingMode = mode
        requestRefresh()
    }

    private fun showClassTitle() {
        binding.tvClassName.text = classTitle
    }

    private fun bindClickListeners() {
        binding.btnModeRandom.setOnClickListener { selectMode(modeRandom) }
        binding.btnModeSequence.setOnClickListener { selectMode(modeSpecified) }
        // The button names and durations differ: btnInterval3s, btnInterval5s and btnInterval8s
        // set 10, 15 and 20 seconds.
        binding.btnInterval3s.setOnClickListener { setTimeoutDuration(duration10s) }
        binding.btnInterval5s.setOnClickListener { setTimeoutDuration(duration15s) }
        binding.btnInterval8s.setOnClickListener { setTimeoutDuration(duration20s) }
        binding.btnStartRollCall.setOnClickListener {
            pendingAction = 4
            requestRefresh()
        }
        binding.btnPresent.setOnClickListener {
            pendingAction = 6
            requestRefresh()
        }
        binding.btnAbsent.setOnClickListener {
            pendingAction = 7
            requestRefresh()
        }
        binding.cvShowList.setOnClickListener {
            pendingAction = 5
            requestRefresh()
        }
    }

    override fun initViews() {
        // Must be set before showClassTitle and loadStudents read it. A missing extra becomes an
        // empty title.
        classTitle = intent.getStringExtra("extra_class_title") ?: ""
        initToolbar()
        showClassTitle()
        bindClickListeners()
        loadStudents()
        initTimeoutRunnable()
    }

    override fun refreshUi() {
        super.refreshUi()
        // Runs whichever code the last click handler stored.
        when (pendingAction) {
            1 -> finish()
            2 -> {
                mode = pendingMode
                if (mode == modeRandom) {
                    binding.btnModeRandom.setBackgroundResource(R.drawable.btn_roll_call_selected)
                    binding.btnModeRandom.setTextColor(resources.getColor(R.color.white, null))
                    binding.btnModeSequence.setBackgroundResource(R.drawable.btn_roll_call_unselected)
                    binding.btnModeSequence.setTextColor(resources.getColor(R.color.text_hint, null))
                } else {
                    binding.btnModeSequence.setBackgroundResource(R.drawable.btn_roll_call_selected)
                    binding.btnModeSequence.setTextColor(resources.getColor(R.color.white, null))
                    binding.btnModeRandom.setBackgroundResource(R.drawable.btn_roll_call_unselected)
                    binding.btnModeRandom.setTextColor(resources.getColor(R.color.text_hint, null))
                }
            }

            3 -> {
                binding.btnInterval3s.setBackgroundResource(R.drawable.btn_roll_call_unselected)
                binding.btnInterval3s.setTextColor(resources.getColor(R.color.text_hint, null))
                binding.btnInterval5s.setBackgroundResource(R.drawable.btn_roll_call_unselected)
                binding.btnInterval5s.setTextColor(resources.getColor(R.color.text_hint, null))
                binding.btnInterval8s.setBackgroundResource(R.drawable.btn_roll_call_unselected)
                binding.btnInterval8s.setTextColor(resources.getColor(R.color.text_hint, null))
                // Any timeoutMillis outside the three constants returns from refreshUi with all
                // three buttons left unselected.
                val target = when (timeoutMillis) {
                    duration10s -> binding.btnInterval3s
                    duration15s -> binding.btnInterval5s
                    duration20s -> binding.btnInterval8s
                    else -> return
                }
                target.setBackgroundResource(R.drawable.btn_roll_call_selected)
                target.setTextColor(resources.getColor(R.color.white, null))
            }

            // The same button starts or stops a run depending on rolling.
            4 -> if (rolling) stopRollCall() else startRollCall()
            5 -> showRollCallList()
            6 -> markStudentPresent()
            7 -> markStudentLate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending timeout so markStudentLate cannot run against this activity's views
        // after it is destroyed.
        handler.removeCallbacks(timeoutRunnable)
    }
}
