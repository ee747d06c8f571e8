/*
 * Lists the distinct class titles stored in the student table and opens a roll call for the one
 * tapped. initViews sets up the top bar and the list, then starts a background query whose rows
 * either fill ClassNameAdapter or reveal the empty view. The back button and a row tap do not act
 * at once: each records an action code, plus the tapped position for a row, and calls showClickAd.
 * handleCurrentClickAction later reads those fields to finish the screen or start RollCallActivity
 * with the chosen title.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ClassNameAdapter
import com.zenreria.zdzq.databinding.ActivityClassNameBinding
import com.zenreria.zdzq.entity.StudentModel
import app.util.CursorToObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class NamedClassListActivity : AdActivity<ActivityClassNameBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NamedClassListActivity::class.java))

        }
    }

    private val classNameAdapter by lazy { ClassNameAdapter() }
    /**
     * Action code read by handleCurrentClickAction: -1 means nothing chosen, 1 means back, 2 means
     * open the row at clickedPosition.
     */
    private var currentClickAction = -1
    private var clickedPosition = -1

    private fun setAdapterClickListener() {
        classNameAdapter.setOnItemClickListener { _, _, position ->
            currentClickAction = 2
            clickedPosition = position
            showClickAd()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = classNameAdapter
        // The empty view stays hidden until the query result decides whether it should show.
        binding.noDataView.visibility = View.GONE

        loadClassData()
    }

    private fun loadClassData() {
        lifecycleScope.launch {
            try {
                val classes = withContext(Dispatchers.IO) {
                    // 使用LitePal查询所有班级名称
                    val cursor = LitePal.findBySQL("SELECT * FROM studentmodel GROUP BY classtitle")
                    // A null cursor or one with zero rows yields an empty list, which leads to the
                    // empty view below.
                    if (cursor != null && cursor.count > 0) {
                        CursorToObjectMapper.mapCursor(cursor, StudentModel::class)
                    } else {
                        cursor?.close()
                        emptyList()
                    }
                }
                withContext(Dispatchers.Main) {
                    if (classes.isNotEmpty()) {
                        classNameAdapter.setList(classes)
                        binding.noDataView.visibility = View.GONE
                    } else {
                        binding.noDataView.visibility = View.VISIBLE
                        classNameAdapter.setList(emptyList())
                    }
                }
            } catch (e: Exception) {
                Log.e("ClassNameListActivity", "数据库查询异常: ${e.message}")

                withContext(Dispatchers.Main) {
                    binding.noDataView.visibility = View.VISIBLE
                    classNameAdapter.setList(emptyList())
                }
            }
        }
    }

    private fun setupTopBar() {
        setAdContainer(binding.frameLayout)
        binding.topBar.setTitle("点名班级列表")
        binding.topBar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
            .setOnClickListener {
                currentClickAction = 1
                showClickAd()
            }
    }

    override fun initViews() {
        setAdContainer(binding.frameLayout)
        setupTopBar()
        setupRecyclerView()
        setAdapterClickListener()
    }

    override fun handleCurrentClickAction() {
        super.handleCurrentClickAction()
        when (currentClickAction) {
            1->{
               finish()
            }
            2->{
                // clickedPosition was stored when the row was tapped. A row with an empty title
                // opens nothing.
                val classTitle = classNameAdapter.getItem(clickedPosition).classTitle
                if (classTitle.isNotEmpty()){
                    RollCallActivity.start(this,classTitle)
                }
            }
        }

    }
}
