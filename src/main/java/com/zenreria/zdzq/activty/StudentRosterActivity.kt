/*
 * Shows the students of the class named by the start extra. They are loaded from LitePal by
 * matching class title, ordered by number, and cached in students. The counts come from that full
 * list, while the search box only filters what the adapter shows. Adding a student through the
 * dialog gives them the next two-digit number, saves them, sets the static changed flag that
 * needRefresh() reports, and reloads.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.StudentAdapter
import com.zenreria.zdzq.databinding.ActivityStudentRosterBinding
import com.zenreria.zdzq.databinding.DialogAddStudentBinding
import com.zenreria.zdzq.entity.StudentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * One class's roster: its students in number order, the counts, a search box and adding a
 * student to this class.
 */
class StudentRosterActivity : AdActivity<ActivityStudentRosterBinding>() {

    private val adapter by lazy { StudentAdapter() }
    /**
     * Empty when the extra is missing, and the query then matches rows whose class title is empty.
     */
    private var classTitle: String = ""
    /**
     * The full class list; it is replaced on each load and never changed in place, and
     * showStudents filters from it.
     */
    private var students: List<StudentModel> = emptyList()

    companion object {
        private const val EXTRA_CLASS_TITLE = "extra_class_title"
        // Values stored in StudentModel.gender and counted in loadStudents.
        private const val GENDER_MALE = 0
        private const val GENDER_FEMALE = 1

        // Lives in the companion, so it outlasts this screen and is shared by every instance in
        // the process.
        private var changed = false

        fun start(context: Context, classTitle: String) {
            val intent = Intent(context, StudentRosterActivity::class.java)
            intent.putExtra(EXTRA_CLASS_TITLE, classTitle)
            context.startActivity(intent)
        }

        /**
         * True once after a student was added, so the class list reloads; reading it clears it.
         */
        fun needRefresh(): Boolean {
            val result = changed
            changed = false
            return result
        }
    }

    override fun initViews() {
        classTitle = intent.getStringExtra(EXTRA_CLASS_TITLE) ?: ""
        binding.topbar.setTitle("学生名单")
        binding.topbar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
            .setOnClickListener { finish() }
        showBannerAd(binding.flContainer)
        binding.tvClassName.text = classTitle

        binding.recyclerStudents.layoutManager = LinearLayoutManager(this)
        binding.recyclerStudents.adapter = adapter

        // Each edit re-filters the cached list; the database is not queried again.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                showStudents()
            }
        })
        binding.btnConfirm.setOnClickListener { showAddStudentDialog() }

        loadStudents()
    }

    private fun loadStudents() {
        lifecycleScope.launch {
            // On failure the previous list (empty at first) is kept, and the counts below are
            // still shown.
            try {
                students = withContext(Dispatchers.IO) {
                    LitePal.where("classtitle = ?", classTitle)
                        .order("number")
                        .find(StudentModel::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("加载学生数据失败：${e.message}")
            }
            // Counts use the full class list, so searching does not change them.
            binding.tvTotalCount.text = "总人数：${students.size}"
            binding.tvMaleCount.text = "男生：${students.count { it.gender == GENDER_MALE }}"
            binding.tvFemaleCount.text = "女生：${students.count { it.gender == GENDER_FEMALE }}"
            showStudents()
        }
    }

    /** The students whose name, student id or number contains the search text. */
    private fun showStudents() {
        // An empty keyword keeps every student, because contains("") is always true.
        val keyword = binding.searchEditText.text.toString().trim()
        adapter.setList(students.filter {
            // Number is matched as text, so "3" finds both "03" and "13".
            it.name.contains(keyword) || it.studentId.contains(keyword) || it.number.contains(keyword)
        })
    }

    private fun showAddStudentDialog() {
        val dialogBinding = DialogAddStudentBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        // The student joins this class.
        dialogBinding.classNameInput.setText(classTitle)
        // Prefilled and locked, so a new student can only join this class.
        dialogBinding.classNameInput.isEnabled = false

        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirmButton.setOnClickListener {
            val name = dialogBinding.nameInput.text.toString().trim()
            val studentId = dialogBinding.studentIdInput.text.toString().trim()
            val seatNumber = dialogBinding.seatNumberInput.text.toString().trim()
            // Fields are checked in order; the first missing one shows a toast and leaves the
            // dialog open.
            when {
                name.isEmpty() -> showToast("请输入学生姓名")
                studentId.isEmpty() -> showToast("请输入学号")
                seatNumber.isEmpty() -> showToast("请输入座位号")
                dialogBinding.genderGroup.checkedRadioButtonId == -1 -> showToast("请选择性别")
                else -> {
                    dialog.dismiss()
                    addStudent(
                        StudentModel(
                            name = name,
                            studentId = studentId,
                            seatNumber = seatNumber,
                            gender = if (dialogBinding.femaleRadio.isChecked) GENDER_FEMALE else GENDER_MALE,
                            classTitle = classTitle
                        )
                    )
                }
            }
        }
        dialog.show()
    }

    private fun addStudent(student: StudentModel) {
        // The next number in the class, two digits so that ordering the text keeps number order.
        val next = (students.maxOfOrNull { it.number.toIntOrNull() ?: 0 } ?: 0) + 1
        student.number = String.format("%02d", next)
        lifecycleScope.launch {
            // save() reports whether the row was stored; the result decides the toast below.
            val saved = withContext(Dispatchers.IO) { student.save() }
            if (saved) {
                // The flag is set before the reload so the class list refreshes even if this
                // screen closes quickly.
                changed = true
                showToast("添加成功")
                loadStudents()
            } else {
                showToast("添加失败")
            }
        }
    }
}
