/*
 * Shows one row per distinct class title from the student table and lets the user open or create a
 * class roster. Toolbar buttons and row clicks do not act directly. Each records an action code,
 * plus the row position for clicks, and calls triggerPendingAction. The handlePendingAction
 * override dispatches on the stored code. Class data is queried on the IO dispatcher with a GROUP
 * BY on classtitle, mapped to StudentModel and pushed to the adapter on the main thread, toggling
 * the empty view. Adding a class only opens the roster screen for the entered name. The list
 * reloads in onResume when StudentRosterActivity reports that a refresh is needed.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ClassNameAdapter
import com.zenreria.zdzq.databinding.ActivityClassNameBinding
import com.zenreria.zdzq.entity.StudentModel
import com.gipzjsxc.rcncmlnq.wbfe.R
import app.util.CursorToObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class ClassNameListActivity : AdActivity<ActivityClassNameBinding>() {

    private val adapter: ClassNameAdapter by lazy { ClassNameAdapter() }
    /**
     * Set just before triggerPendingAction; handlePendingAction reads it and leaves it unchanged.
     */
    private var pendingAction: Int = ACTION_NONE // 待执行的操作类型
    /**
     * Only meaningful with ACTION_ITEM_CLICK; it stays -1 until a row is clicked.
     */
    private var selectedPosition: Int = -1 // 选中的item位置

    companion object {
        private const val ACTION_NONE = -1
        private const val ACTION_BACK = 1
        private const val ACTION_ADD = 2
        private const val ACTION_ITEM_CLICK = 3

        fun start(context: Context) {
            val intent = Intent(context, ClassNameListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        setupTopBar()
        setupRecyclerView()
        setItemClickListener()

    }

    override fun handlePendingAction() {
        super.handlePendingAction()
        when (pendingAction) {
            ACTION_BACK -> {
                finish()
            }

            ACTION_ADD -> {
                showAddClassDialog()
            }

            ACTION_ITEM_CLICK -> {
                // 获取点击的item数据并跳转
                val selectedItem = adapter.getItem(selectedPosition)
                // Rows with an empty title are ignored instead of opening a roster.
                if (selectedItem.classTitle.isNotEmpty()) {
                    StudentRosterActivity.start(this, selectedItem.classTitle)
                }
            }
        }
    }

    /**
     * 设置顶部栏
     */
    private fun setupTopBar() {
        // 获取TopBar并配置
        binding.topBar.setTitle("班级列表")
        binding.topBar.addLeftImageButton(
                R.drawable.ic_arrow_white,
                R.id.topbar_left_btn
            ).setOnClickListener {
                pendingAction = ACTION_BACK
                triggerPendingAction()
            }
        binding.topBar.addRightImageButton(
            R.drawable.ic_add,
            R.id.topbar_right_btn
        ).setOnClickListener {
            pendingAction = ACTION_ADD
            triggerPendingAction()
        }

        // 加载广告
        loadBannerAd(binding.frameLayout)
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Stays hidden until loadClassData decides whether the list is empty.
        binding.noDataView.visibility = android.view.View.GONE

        // 从数据库加载班级数据（classTitle去重）
        loadClassData()
    }


    /**
     * 从数据库加载班级数据（classTitle去重）
     */
    private fun loadClassData() {
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // 在IO线程执行数据库查询
                val classList = withContext(Dispatchers.IO) {
                    // 使用LitePal原生SQL进行classTitle分组去重查询
                    val cursor = LitePal.findBySQL(
                        "SELECT * FROM studentmodel GROUP BY classtitle"
                    )

                    // 使用CursorToObjectMapper映射到List<StudentModel>
                    if (cursor != null && cursor.count > 0) {
                        // GROUP BY classtitle keeps one row per title; for example, five students
                        // in two classes yield two StudentModel entries. SQLite picks which
                        // student's other columns appear in each row.
                        CursorToObjectMapper.mapCursor(cursor, StudentModel::class)
                    } else {
                        // Closes a cursor that exists but has no rows; a null cursor also yields
                        // an empty list.
                        cursor?.close()
                        emptyList()
                    }
                }

                // 切换到主线程更新UI
                withContext(Dispatchers.Main) {
                    // An empty result and a failed query both end with an empty adapter and a
                    // visible noDataView.
                    if (classList.isNotEmpty()) {
                        // 更新Adapter数据
                        adapter.setList(classList)
                        // 隐藏空视图
                        binding.noDataView.visibility = android.view.View.GONE
                    } else {
                        // 显示空视图
                        binding.noDataView.visibility = android.view.View.VISIBLE
                        adapter.setList(emptyList())
                    }
                }

            } catch (e: Exception) {
                // 捕获并处理异常
                android.util.Log.e("ClassNameListActivity", "数据库查询异常: ${e.message}")
                // 在主线程显示空视图
                withContext(Dispatchers.Main) {
                    binding.noDataView.visibility = android.view.View.VISIBLE
                    adapter.setList(emptyList())
                }
            }
        }
    }

    /**
     * 设置item点击监听
     */
    private fun setItemClickListener() {
        // The action and the position are both stored before triggering, so handlePendingAction
        // reads a matching pair.
        adapter.setOnItemClickListener { _, _, position ->
            pendingAction = ACTION_ITEM_CLICK
            selectedPosition = position
            triggerPendingAction()
        }
    }


    /**
     * 显示添加班级对话框
     */
    private fun showAddClassDialog() {
        // 加载dialog布局
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_class, null)

        // 创建Dialog
        val dialog = AlertDialog.Builder(this)
            .setTitle("添加班级")
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // 获取视图组件
        val etClassName = dialogView.findViewById<EditText>(R.id.et_class_name)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)

        // 取消按钮点击事件
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // 确认按钮点击事件
        btnConfirm.setOnClickListener {
            val className = etClassName.text.toString().trim()
            // Input is trimmed first, so a whitespace-only name is rejected and the dialog stays
            // open.
            if (className.isEmpty()) {
                showToast("请输入班级名称")
            } else {
                dialog.dismiss()

                // 收起软键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                // Uses the EditText's window token to close the keyboard once the dialog has been
                // dismissed.
                imm.hideSoftInputFromWindow(etClassName.windowToken, 0)

                // 跳转到课堂点名名单详情页面
                openRoster(className)
            }
        }

        dialog.show()
    }

    /**
     * 跳转到课堂点名名单详情页面
     */
    private fun openRoster(className: String) {
        // 使用静态方法启动StudentRosterActivity
        StudentRosterActivity.start(this, className)
    }

    override fun onResume() {
        super.onResume()

        // 检查是否需要刷新数据
        if (StudentRosterActivity.needRefresh()) {
            // Reloads only when needRefresh returns true; the first load comes from
            // setupRecyclerView during initViews.
            loadClassData()
        }
    }

}
