/*
 * Shows one teaching-arrangement record, loaded from LitePal by the id that start puts in the
 * intent, and lets the user edit its text, toggle its reviewed flag and save it. Each button
 * stores a code in pendingAction and calls showAdOrPerformClick, and handlePendingAction carries
 * out whichever code is stored. Saving writes the edited fields and the toggled flag back to the
 * model, posts a JxapUpdateEvent for subscribers and closes the screen.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityJxapDetailBinding
import com.zenreria.zdzq.entity.JxapModel
import event.JxapUpdateEvent
import org.litepal.LitePal
import app.util.setDebouncedClickListener
import org.greenrobot.eventbus.EventBus

class JxapDetailActivity : AdActivity<ActivityJxapDetailBinding>() {

    private lateinit var jxapModel: JxapModel
    /**
     * Selects what handlePendingAction runs: 1 closes, 2 toggles the reviewed flag, 3 saves; the
     * initial -1 matches no branch, so nothing runs.
     */
    private var pendingAction: Int = -1

    override fun initData() {
        val id = intent.getLongExtra("extra_jxap", -1)
        showBannerAd(binding.frameLayout)
        // A missing extra yields the -1 default, so the screen toasts and closes instead of
        // loading.
        if (id != -1L) {
            jxapModel = LitePal.find(JxapModel::class.java, id)
            bindViews()
            bindButtons()
        } else {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun handlePendingAction() {
        super.handlePendingAction()
        when (pendingAction) {
            1 -> finish() // 关闭
            2 -> { // 阅
                // The toggle only changes the in-memory model; it reaches the database only when
                // the save action runs.
                jxapModel.isCompleted = !jxapModel.isCompleted
                updateSignButton()
            }
            3 -> saveDetail() // 保存
        }
    }

    private fun bindViews() {
        binding.topbar.setTitle("教学安排详情")
        binding.topbar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
            .setOnClickListener {
                pendingAction = 1
                showAdOrPerformClick()
            }

        binding.etTitle.setText(jxapModel.title)
        binding.etContent.setText(jxapModel.content)
        binding.tvTime.setText(jxapModel.time)
        binding.etDetail.setText(jxapModel.detail)
        updateSignButton()
    }

    private fun bindButtons() {
        binding.btnSignIn.setDebouncedClickListener {
            pendingAction = 2
            showAdOrPerformClick()
        }

        binding.btnSave.setDebouncedClickListener {
            pendingAction = 3
            showAdOrPerformClick()
        }
    }

    private fun updateSignButton() {
        binding.btnSignIn.apply {
            if (jxapModel.isCompleted) {
                text = "已阅"
                setBackgroundResource(R.drawable.bg_button_signed)
            } else {
                text = "审阅"
                setBackgroundResource(R.drawable.bg_button_save)
            }
        }
    }

    private fun saveDetail() {
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etContent.text.toString().trim()
        val detail = binding.etDetail.text.toString().trim()

        // Detail may be empty, but an empty title or content stops the save with a toast and keeps
        // the screen open.
        if (title.isEmpty() || content.isEmpty()) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show()
            return
        }

        jxapModel.title = title
        jxapModel.content = content
        jxapModel.detail = detail
        // The time field is shown but never read back, so the stored time keeps its loaded value.
        if (jxapModel.save()) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(JxapUpdateEvent())
            finish()
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun start(context: Context, jxapModel: JxapModel) {
            val intent = Intent(context, JxapDetailActivity::class.java)
            // Only the id is passed; initData reloads the full record from the database.
            intent.putExtra("extra_jxap", jxapModel.id)
            context.startActivity(intent)
        }
    }
}
