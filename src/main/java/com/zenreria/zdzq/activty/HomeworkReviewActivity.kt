/*
 * Creates a new homework review or edits a saved one, storing it as a HomeworkReview row through
 * LitePal. The launch mode comes from intent extras: mode 1 loads a record by id into the screen's
 * state fields, and mode 0 starts from placeholders. Every click stores a numeric code in
 * pendingAction and calls dispatchPendingAction. That call then reaches the runPendingAction
 * override, which performs the step. The pickers and the camera callback fill the shared state
 * fields (subject, title, class, student, seat, image path), and saveReview checks them and writes
 * them on a background dispatcher.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.StudentSelectionAdapter
import com.zenreria.zdzq.databinding.ActivityHomeworkReviewBinding
import com.zenreria.zdzq.databinding.DialogClassListBinding
import com.zenreria.zdzq.databinding.DialogSubjectListBinding
import com.zenreria.zdzq.databinding.ItemClassBinding
import com.zenreria.zdzq.databinding.ItemSubjectBinding
import com.zenreria.zdzq.entity.HomeworkReview
import com.zenreria.zdzq.entity.StudentModel
import app.util.CursorToObjectMapper
import app.util.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeworkReviewActivity : AdActivity<ActivityHomeworkReviewBinding>() {
    companion object {
        /**
         * Puts mode 0 in the intent, which initFromIntent treats as a new record; no id is passed.
         */
        fun launchNew(context: Context) {
            val intent = Intent(context, HomeworkReviewActivity::class.java).apply {
                putExtra("extra_mode", 0)
            }
            context.startActivity(intent)
        }

        /**
         * Mode 1 plus the record id; initFromIntent only loads the record when the id is above 0,
         * otherwise it shows a toast and closes the screen.
         */
        fun launchReview(context: Context, id: Long) {
            val intent = Intent(context, HomeworkReviewActivity::class.java).apply {
                putExtra("extra_review_id", id)
                putExtra("extra_mode", 1)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only by the student pickers; after loading a record in edit mode it stays null, so
     * saveReview falls back to checking studentName.
     */
    private var selectedStudent: StudentModel? = null
    private var photoUri: Uri? = null
    /**
     * Kept as a field because the TakePicture result only reports success, so the callback needs
     * this file to find where the picture went.
     */
    private var photoFile: File? = null
    /**
     * Registered in setupPhotoLauncher, which initViews runs before any click listener exists, so
     * takePhoto always finds it initialised.
     */
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private var homeworkTitle: String = "--"
    private var studentName: String = "--"
    fun getHomeworkTitle() = homeworkTitle
    fun getStudentName() = studentName
    private var seatNumber: String = "--"
    /**
     * Set when a new record is initialised or taken from a loaded record; saveReview writes it
     * only when creating, so an update keeps the row's original submit time.
     */
    private var submitTime: Date = Date()
    /**
     * An empty path means no photo: saveReview refuses to save and loadPhotoPreview skips loading.
     */
    private var imagePath: String = ""
    private var subject: String = "--"
    /**
     * This placeholder is compared literally in saveReview, runPendingAction and
     * loadStudentsByClass to mean "no class picked", so it must stay identical in all of them.
     */
    private var className: String = "未选择班级"
    /**
     * Date only, used in the title; the submit-time label uses its own formatter that includes
     * hours and minutes.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // Click action handled in runPendingAction
    private var pendingAction = -1
    private var lastAction = -1

    /**
     * The photo launcher is registered first, then the top bar and all click listeners, and only
     * then is the intent read and the screen filled.
     */
    override fun initViews() {
        setupPhotoLauncher()
        setupTopBar()
        initFromIntent()
    }
    private fun initFromIntent(){
        // With no intent, nothing is initialised and the views keep their layout defaults.
        val intent= intent?:return
        if (intent.getIntExtra("extra_mode", 0) == 1) {
            // The -1 default makes a missing id fail the check below, so the screen shows a toast
            // and closes instead of querying.
            val id = intent.getLongExtra("extra_review_id", -1L)
            if (id > 0) {
                // Loads asynchronously; the fields stay at their placeholders until
                // fetchReviewById returns.
                queryReviewRecord(id)
            } else {
                Toast.makeText(this, "未找到作业批改记录", Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            initNewRecord()
        }
    }

    private fun onTakePhotoClick() {
        requestCameraPermission()
    }

    private fun setupPhotoLauncher() {
        setTopBarView(binding.frameLayout)
        takePictureLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                photoFile?.let { file ->
                    if (file.exists()) {
                        imagePath = file.absolutePath
                        loadPhotoPreview()
                    }
                }
            }
        }

    }

    private fun initNewRecord() {
        // The subject starts as "--", so a fresh title reads "-- - " followed by today's date
        // until a subject is picked.
        homeworkTitle = subject + " - " + dateFormat.format(Date())
        submitTime = Date()
        binding.tvHomeworkTitle.text = homeworkTitle
        binding.tvClassName.text = className
        binding.tvStudentName.text = "${studentName} | 座位号：${seatNumber}"
        binding.tvSubmitTime.text =
            "提交时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(submitTime)}"
        binding.etScore.setText("")
        binding.etComment.setText("")
        // Cleared so saveReview demands a photo for each new record.
        imagePath = ""
        Log.d("HomeworkReview", "初始化新建模式: 标题=$homeworkTitle, 班级=$className, 学生=$studentName")
        binding.topbar.setTitle("新建作业批改")
    }

    private fun setupTopBar() {
        binding.topbar.setTitle("作业批改")
        binding.topbar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
            .setOnClickListener {
                // Routed through the pending-action path like every other click; code 1 finishes
                // the activity.
                pendingAction = 1
                dispatchPendingAction()
            }

        bindClickListeners()
    }

    private fun loadClassData(adapter: ClassListAdapter, dialog: AlertDialog) {
        // lifecycleScope runs on the main thread, so the query moves to IO and the catch block can
        // show a toast and dismiss directly.
        lifecycleScope.launch {
            try {
                val classes = withContext(Dispatchers.IO) {
                    queryDistinctClasses()
                }
                withContext(Dispatchers.Main) {
                    populateClassList(classes, adapter, dialog)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@HomeworkReviewActivity, "加载班级数据失败: ${e.message}", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }
    }

    /**
     * Loads every student, drops null class titles and removes duplicates in first-seen order; for
     * example "A", "B", "A", null gives ["A", "B"].
     */
    private fun queryDistinctClasses(): List<String> {
        return LitePal.findAll(StudentModel::class.java)
            .mapNotNull { it.classTitle }
            .distinct()
    }

    private fun populateClassList(classes: List<String>, adapter: ClassListAdapter, dialog: AlertDialog) {
        adapter.setList(classes)
        // The position indexes the same list given to setList, so the two always line up.
        adapter.setOnItemClickListener { _, _, position ->
            className = classes[position]
            binding.tvClassName.text = className
            dialog.dismiss()
        }
    }

    private fun loadPhotoPreview() {
        if (imagePath.isNotEmpty()) {
            // Glide loads the absolute file path straight into the preview image view.
            Glide.with(this).load(imagePath).into(binding.ivHomeworkImage)
        }
    }
    private fun loadStudentData(adapter: StudentSelectionAdapter, dialog: AlertDialog) {
        lifecycleScope.launch {
            try {
                val students = withContext(Dispatchers.IO) {
                    // className is read when the coroutine starts, so the class chosen just before
                    // opening the dialog is the one queried.
                    queryStudentsByClass(className)
                }
                withContext(Dispatchers.Main) {
                    populateStudentListDialog(students, adapter, dialog)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@HomeworkReviewActivity, "加载学生信息失败: ${e.message}", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }
    }

    private fun queryStudentsByClass(classTitle: String): List<StudentModel> {
        // An exact match on classTitle with no ordering, so students come back in whatever order
        // the database returns.
        return LitePal.where("classTitle = ?", classTitle).find(StudentModel::class.java)
    }

    private fun populateStudentListDialog(
        students: List<StudentModel>,
        adapter: StudentSelectionAdapter,
        dialog: AlertDialog
    ) {
        adapter.setList(students)
        adapter.setOnItemClickListener { _, _, position ->
            val student = students[position]
            selectedStudent = student
            studentName = student.name
            // The seat number is held as a string so it can go straight into the label and the
            // record.
            seatNumber = student.seatNumber.toString()
            refreshSeatInfo()
            dialog.dismiss()
        }
    }

    private fun requestCameraPermission() {
        // Camera permission comes first; only its onGranted callback moves on to the storage check
        // and then the photo.
        PermissionHelper.request(
            activity = this,
            reason = "需要相机权限进行拍照",
            permissionName = "camera_homework_photo",
            onGranted = {
                checkStoragePermissionAndTakePhoto()
            },
            android.Manifest.permission.CAMERA
        )
    }

    /**
     * Checks run in a fixed order (class, student, photo, score text, score range), and the first
     * failure shows its toast and stops the save.
     */
    private fun saveReview() {
        if (className == "未选择班级") {
            Toast.makeText(this, "请先选择班级", Toast.LENGTH_SHORT).show()
            return
        }
        // studentName is the value written to the record, whether it comes from the picker or from
        // a loaded record; "--" is its placeholder until a student is picked.
        if (selectedStudent == null && (studentName.isEmpty() || studentName == "--")) {
            Toast.makeText(this, "请先选择学生", Toast.LENGTH_SHORT).show()
            return
        }
        if (imagePath.isEmpty()) {
            Toast.makeText(this, "请先拍照获取作业照片", Toast.LENGTH_SHORT).show()
            return
        }
        val scoreText = binding.etScore.text.toString()
        if (scoreText.isEmpty()) {
            Toast.makeText(this, "请输入分数", Toast.LENGTH_SHORT).show()
            return
        }
        // Text that does not parse becomes 0 and passes the range check, so "9.5" is saved as 0;
        // "150" and "-5" are rejected.
        val score = scoreText.toIntOrNull() ?: 0
        if (score < 0 || score > 100) {
            Toast.makeText(this, "分数范围应为0-100", Toast.LENGTH_SHORT).show()
            return
        }
        val comment = binding.etComment.text.toString()
        Log.d("HomeworkReview", "保存数据: title=$homeworkTitle, student=$studentName, seat=$seatNumber, score=$score, comment=$comment")
        lifecycleScope.launch {
            try {
                // The mode is read again from the intent rather than from state, so a screen
                // launched with launchReview always updates and never inserts.
                val isEdit = this@HomeworkReviewActivity.intent.getIntExtra("extra_mode", 0) == 1
                if (isEdit) {
                    val id = this@HomeworkReviewActivity.intent.getLongExtra("extra_review_id", -1L)
                    if (id > 0){
                        // The record is looked up before the update so that its fields can be
                        // overwritten in place; a null result takes the not-found branch and the
                        // screen stays open.
                        val existRecord= FindExistingReview(id)
                        if (existRecord!=null){
                            Log.d("HomeworkReview", "更新已存在记录: id=${existRecord.id}")
                            // The update stamps a new reviewTime but leaves submitTime unchanged,
                            // unlike the insert branch below, which sets both.
                            existRecord.apply {
                                this.homeworkTitle = this@HomeworkReviewActivity.homeworkTitle
                                this.studentName = this@HomeworkReviewActivity.studentName
                                this.seatNumber = this@HomeworkReviewActivity.seatNumber
                                this.score = score
                                this.comment = comment
                                this.homeworkImagePath = imagePath
                                this.reviewTime = Date()
                                this.classTitle = className
                            }
                            val success=UpdateExistingReview(existRecord,id)
                            UpdateResultNotifier(success, this@HomeworkReviewActivity)
                        }else{
                            NotFoundToast(this@HomeworkReviewActivity)
                        }
                    }else{
                        InvalidRecordToast(this@HomeworkReviewActivity)
                    }
                }else{
                    // A new row gets the submitTime chosen in initNewRecord and the current time
                    // as its reviewTime.
                    val review = HomeworkReview().apply {
                        this.homeworkTitle = this@HomeworkReviewActivity.homeworkTitle
                        this.studentName = this@HomeworkReviewActivity.studentName
                        this.seatNumber = this@HomeworkReviewActivity.seatNumber
                        this.submitTime = this@HomeworkReviewActivity.submitTime
                        this.reviewTime = Date()
                        this.homeworkImagePath = imagePath
                        this.score = score
                        this.comment = comment
                        this.classTitle = className
                    }
                    val success=SaveNewReview(review)
                    SaveResultNotifier(success, this@HomeworkReviewActivity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("HomeworkReview", "保存过程发生异常: ${e.message}", e)
                SaveFailedToast(this@HomeworkReviewActivity, e)
            }
        }
    }

    /**
     * LitePal.find returns null when no row has this id, which callers treat as "not found".
     */
    private suspend fun findExistingReview(id: Long): HomeworkReview? {
        return withContext(Dispatchers.IO) {
            LitePal.find(HomeworkReview::class.java, id)
        }
    }

    private suspend fun updateExistingReview(review: HomeworkReview, id: Long): Boolean {
        return withContext(Dispatchers.IO) {
            // update(id) returns the number of rows changed, so success means at least one row
            // matched the id.
            review.update(id) > 0
        }
    }

    private suspend fun saveNewReview(review: HomeworkReview): Boolean {
        return withContext(Dispatchers.IO) {
            review.save()
        }
    }

    /**
     * The screen closes only on success, so after a failed save the user can edit and try again.
     */
    private suspend fun notifyUpdateResult(success: Boolean) {
        withContext(Dispatchers.Main) {
            if (success) {
                Toast.makeText(this@HomeworkReviewActivity, "保存成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this@HomeworkReviewActivity, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same outcome handling as notifyUpdateResult, used after inserting a new row.
     */
    private suspend fun notifySaveResult(success: Boolean) {
        withContext(Dispatchers.Main) {
            if (success) {
                Toast.makeText(this@HomeworkReviewActivity, "保存成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this@HomeworkReviewActivity, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Switching to Main makes these helpers safe to call from any dispatcher, since a Toast must
     * be shown on the UI thread.
     */
    private suspend fun showNotFoundToast() {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@HomeworkReviewActivity, "未找到作业批改记录", Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun showInvalidRecordToast() {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@HomeworkReviewActivity, "无效的记录ID", Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun showSaveFailedToast(e: Exception) {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@HomeworkReviewActivity, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each listener only records its code (2 to 9) before dispatching; runPendingAction maps the
     * codes to actions.
     */
    private fun bindClickListeners() {
        binding.tagWriting.setOnClickListener { pendingAction = 2; dispatchPendingAction() }
        binding.tagThinking.setOnClickListener { pendingAction = 3; dispatchPendingAction() }
        binding.tagEncourage.setOnClickListener { pendingAction = 4; dispatchPendingAction() }
        binding.btnSave.setOnClickListener { pendingAction = 5; dispatchPendingAction() }
        binding.ivHomeworkImage.setOnClickListener { pendingAction = 6; dispatchPendingAction() }
        binding.tvHomeworkTitle.setOnClickListener { pendingAction = 7; dispatchPendingAction() }
        binding.tvClassName.setOnClickListener { pendingAction = 8; dispatchPendingAction() }
        binding.tvStudentName.setOnClickListener { pendingAction = 9; dispatchPendingAction() }
    }

    /**
     * The parent's handling runs first; an unknown code does nothing, and pendingAction is not
     * reset afterwards.
     */
    override fun runPendingAction() {
        super.runPendingAction()
        when (pendingAction) {
            1 -> finish()
            2 -> appendComment("书写工整")
            3 -> appendComment("思路清晰")
            4 -> appendComment("继续加油")
            5 -> saveReview()
            6 -> onTakePhotoClick()
            7 -> showSubjectPicker()
            8 -> showClassPicker()
            9 -> {
                // The student list is filtered by class, so a student cannot be picked before a
                // class is.
                if (className == "未选择班级") {
                    Toast.makeText(this, "请先选择班级", Toast.LENGTH_SHORT).show()
                } else {
                    showStudentPicker()
                }
            }
        }
    }

    /**
     * The dialog is shown at once with an empty list; loadClassData fills it when the query
     * finishes, or dismisses it on error.
     */
    private fun showClassPicker() {
        val dialogBinding = DialogClassListBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.titleText.text = "选择班级"
        val classesAdapter = ClassListAdapter()
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerView.adapter = classesAdapter
        loadClassData(classesAdapter, dialog)
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showStudentPicker() {
        // Inflated by id lookups instead of a binding class; passing a null parent is acceptable
        // here because AlertDialog supplies the container.
        val inflateView = LayoutInflater.from(this).inflate(R.layout.dialog_student_list, null)
        val recyclerView = inflateView.findViewById<RecyclerView>(R.id.recycler_view)
        val tvDialogTitle = inflateView.findViewById<TextView>(R.id.tv_dialog_title)
        val btnClose = inflateView.findViewById<ImageView>(R.id.btn_close)
        val dialog = AlertDialog.Builder(this)
            .setView(inflateView)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvDialogTitle.text = "选择学生"
        val studentSelectionAdapter = StudentSelectionAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = studentSelectionAdapter
        loadStudentData(studentSelectionAdapter, dialog)
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showSubjectPicker() {
        val dialogBinding = DialogSubjectListBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.titleText.text = "选择学科"
        // The subject list is fixed in code and does not come from the database.
        val subjectAry = listOf(
            "语文作业", "数学作业", "英语作业", "物理作业",
            "化学作业", "生物作业", "历史作业", "地理作业",
            "政治作业", "美术作业"
        )
        val subjectAdapter = SubjectListAdapter()
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerView.adapter = subjectAdapter
        subjectAdapter.setList(subjectAry)
        subjectAdapter.setOnItemClickListener { _, _, position ->
            subject = subjectAry[position]
            // refreshTitle rebuilds the title with today's date, so in edit mode picking a subject
            // also replaces the loaded title's date.
            refreshTitle()
            dialog.dismiss()
        }
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
    /**
     * From Android 10 (API 29) the photo goes straight to the camera with no storage request;
     * older versions first ask for write and read storage.
     */
    private fun checkStoragePermissionAndTakePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            takePhoto()
        } else {
            PermissionHelper.request(
                activity = this,
                reason = "需要存储权限保存照片",
                permissionName = "storage_homework_photo",
                onGranted = {
                    takePhoto()
                },
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }

    private fun takePhoto() {
        try {
            // The timestamp has second precision, so two photos taken within the same second share
            // a file name and the second overwrites the first.
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "HOMEWORK_$timeStamp"
            val photoDir = File(App.instance.photoDirPath)
            if (!photoDir.exists()) photoDir.mkdirs()
            photoFile = File(photoDir, "$imageFileName.jpg")
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // photoDir; otherwise getUriForFile throws and the catch below shows a toast.
            photoUri = FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.fileprovider",
                photoFile!!
            )
            takePictureLauncher.launch(photoUri)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "启动相机失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adds a tag phrase at most once: with an empty box "A" gives "A", then "B" gives "A，B", and
     * pressing "A" again leaves the text unchanged because it is a substring match.
     */
    private fun appendComment(text: String) {
        val current = binding.etComment.text.toString()
        if (current.isEmpty()) {
            binding.etComment.setText(text)
        } else if (!current.contains(text)) {
            binding.etComment.setText("$current，$text")
        }
    }

    /**
     * Always uses today's date, not the record's submit time.
     */
    private fun refreshTitle() {
        val date = dateFormat.format(Date())
        homeworkTitle = "${subject}" + " - " + date
        binding.tvHomeworkTitle.text = homeworkTitle
    }

    /**
     * Shared by both pickers and the record binder so the label format stays the same everywhere.
     */
    private fun refreshSeatInfo() {
        binding.tvStudentName.text = "${studentName} | 座位号：${seatNumber}"
    }


    private fun queryReviewRecord(id: Long) {
        Log.d("HomeworkReview", "查询记录ID: $id")
        lifecycleScope.launch {
            fetchReviewById(id)
        }
    }

    /**
     * After withContext returns, execution is back on the main thread, so the views and the toast
     * can be touched directly; the elvis fallbacks restore the same placeholders a new record
     * uses.
     */
    private suspend fun fetchReviewById(id: Long) {
        try {
            val review: HomeworkReview? = withContext(Dispatchers.IO) {
                LitePal.find(HomeworkReview::class.java, id)
            }
            if (review == null) {
                Toast.makeText(this, "未找到作业批改记录", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            // The subject is not restored here, so it stays "--" until one is picked; the loaded
            // title is shown as stored.
            homeworkTitle = review.homeworkTitle ?: "--"
            studentName = review.studentName ?: "--"
            seatNumber = review.seatNumber ?: "--"
            submitTime = review.submitTime ?: Date()
            imagePath = review.homeworkImagePath ?: ""
            className = review.classTitle ?: "未选择班级"
            bindReview(review)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the title, class, student, time and photo from the fields, so those must be assigned
     * before this call; only the score and comment come from the record itself.
     */
    private fun bindReview(review: HomeworkReview) {
        binding.tvHomeworkTitle.text = homeworkTitle
        binding.tvClassName.text = className
        refreshSeatInfo()
        binding.tvSubmitTime.text =
            "提交时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(submitTime)}"
        loadPhotoPreview()
        binding.etScore.setText(review.score.toString())
        binding.etComment.setText(review.comment)
        Log.d("HomeworkReview", "已设置分数: ${review.score}, 评语: ${review.comment}")
    }

    // 通过ID查询批改记录
    private fun fetchHomeworkReviewById(id: Long) {
        // Unlike fetchReviewById, a query failure here shows a toast and finishes the activity.
        lifecycleScope.launch {
            try {
                val review = withContext(Dispatchers.IO) {
                    LitePal.find(HomeworkReview::class.java, id)
                }
            
                if (review != null) {
                    withContext(Dispatchers.Main) {
                        showReviewRecord(review)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showRecordNotFound()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showQueryError(e)
                }
            }
        }
    }

    // 显示批改记录（找到记录时）
    private fun showReviewRecord(review: HomeworkReview) {
        Log.d("HomeworkReview", "找到记录: ${review.id}, ${review.homeworkTitle}, ${review.studentName}")
    
        // Assigned with no null fallbacks, unlike fetchReviewById.
        homeworkTitle = review.homeworkTitle
        studentName = review.studentName
        seatNumber = review.seatNumber
        submitTime = review.submitTime
        imagePath = review.homeworkImagePath
        className = review.classTitle
    
        // 从标题中取出科目，取不到时默认为语文作业
        val possibleSubject = homeworkTitle.split(" - ").firstOrNull() ?: "语文作业"
        if (possibleSubject.contains("作业")) {
            subject = possibleSubject
        }
                    // 将记录数据绑定到视图
                bindReview(review)
    }

    // 显示无找到记录的消息
    private fun showRecordNotFound() {
        Log.e("HomeworkReview", "未找到对应的批改记录")
        Toast.makeText(this, "未找到作业批改记录", Toast.LENGTH_SHORT).show()
        finish() // 关闭当前Activity
    }

    // 显示查询错误信息
    private fun showQueryError(e: Exception) {
        Log.e("HomeworkReview", "查询失败: ${e.message}")
        // 显示错误提示
        Toast.makeText(this, "查询失败: ${e.message}", Toast.LENGTH_SHORT).show()
        finish() // 关闭当前Activity
    }

    // 获取去重的班级列表
    private fun loadDistinctClasses(): List<StudentModel> {
        // GROUP BY returns one student row per class title, and those rows are mapped back to
        // StudentModel objects.
        val cursor = LitePal.findBySQL("SELECT * FROM studentmodel GROUP BY classtitle")
        return if (cursor != null && cursor.count > 0) {
            CursorToObjectMapper.mapCursor(cursor, StudentModel::class)
        } else {
            cursor?.close()
            emptyList()
        }
    }

    // 填充班级选择对话框
    private fun populateClassListDialog(students: List<StudentModel>, classAdapter: ClassListAdapter, activity: HomeworkReviewActivity, dialog: AlertDialog) {
        // When there are no classes only a toast is shown and the dialog stays open, whereas the
        // student version dismisses it.
        if (students.isNotEmpty()) {
            val list = students.map { it.classTitle }
            classAdapter.setList(list)
            classAdapter.setOnItemClickListener { adapter, view, position ->
                onClassItemSelected(activity, list, dialog, adapter, view, position)
            }
        } else {
            Toast.makeText(activity, "暂无班级数据", Toast.LENGTH_SHORT).show()
        }
    }

    // 处理班级项选中事件
    private fun onClassItemSelected(activity: HomeworkReviewActivity, list: List<String>, dialog: AlertDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Changes the activity's class and label but leaves any chosen student as it was.
        activity.className = list[position]
        activity.binding.tvClassName.text = activity.className
        dialog.dismiss()
    }

    // 获取指定班级的学生列表
    private fun loadStudentsByClass(activity: HomeworkReviewActivity): List<StudentModel> {
        // With the placeholder class no query runs; otherwise students come back sorted by their
        // number column.
        return if (activity.className != "未选择班级") {
            LitePal.where("classTitle = ?", activity.className).order("number").find(StudentModel::class.java)
        } else {
            emptyList()
        }
    }

    // 填充学生选择对话框
    private fun populateStudentListDialog(students: List<StudentModel>, studentAdapter: StudentSelectionAdapter, activity: HomeworkReviewActivity, dialog: AlertDialog) {
        if (students.isNotEmpty()) {
            studentAdapter.setList(students)
            studentAdapter.setOnItemClickListener { adapter, view, position ->
                onStudentItemSelected(students, activity, dialog, adapter, view, position)
            }
        } else {
            Toast.makeText(activity, "未找到班级 ${activity.className} 的学生信息", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }

    // 处理学生项选中事件
    private fun onStudentItemSelected(students: List<StudentModel>, activity: HomeworkReviewActivity, dialog: AlertDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val selectedStudent = students[position]
        activity.selectedStudent = selectedStudent
        activity.studentName = selectedStudent.name
        // The value is assigned without a toString call, unlike the three-argument picker.
        activity.seatNumber = selectedStudent.seatNumber
        activity.refreshSeatInfo()
        dialog.dismiss()
    }

    /**
     * Each row is re-bound through ItemSubjectBinding, which sets only the subject text.
     */
    private inner class SubjectListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_subject) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val itemSubjectBinding = ItemSubjectBinding.bind(holder.itemView)
            itemSubjectBinding.subjectName.text = item
        }
    }

    /**
     * Shows one class title per row; the click handling is set by whoever fills the list.
     */
    inner class ClassListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_class) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val itemClassBinding = ItemClassBinding.bind(holder.itemView)
            itemClassBinding.classNameText.text = item
        }
    }
}
