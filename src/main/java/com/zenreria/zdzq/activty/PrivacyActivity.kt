/*
 * Shows one of two fixed texts, chosen by the int extra that start() puts in. A value of 1 gives
 * the user agreement; any other value gives the privacy policy, including a missing extra, which
 * is read as 0. The top bar's back button finishes the screen.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * The user agreement (type 1) or the privacy policy (type 0).
 */
class PrivacyActivity : AppCompatActivity() {

    companion object {
        /**
         * The one key shared by start() and onCreate().
         */
        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }

        /**
         * Constant text shown as is; the double line breaks split it into paragraphs in the
         * TextView.
         */
        private const val USER_AGREEMENT = "欢迎使用本应用。本应用为教师提供课程表、班级名单、课堂点名、作业批改、课堂计时、每日寄语、" +
            "教学资源和教学安排等工具。\n\n" +
            "1. 您录入的课程、班级、学生、作业和教学安排等内容由您自行负责，请确保其真实、合法，并已取得相关学生或家长的同意。\n\n" +
            "2. 请勿利用本应用从事违反法律法规或侵害他人权益的活动。\n\n" +
            "3. 本应用按现状提供，我们会尽力保证其正常运行，但不对因设备故障、数据丢失等造成的损失承担责任，请自行做好重要数据的备份。\n\n" +
            "4. 我们可能更新本协议，更新后继续使用即视为您同意更新后的内容。"

        private const val PRIVACY_POLICY = "我们重视您的隐私。\n\n" +
            "1. 本应用录入的课程表、班级与学生信息、点名记录、作业批改记录和照片、教学安排均只保存在您的设备上，不会上传到服务器。\n\n" +
            "2. 相机权限仅在您为作业拍照时申请，用于拍摄作业照片；您可以拒绝，拒绝后不影响其他功能。\n\n" +
            "3. 我们不会收集您的个人身份信息，也不会向第三方出售或提供您的数据。\n\n" +
            "4. 卸载本应用或清除应用数据即可删除上述全部数据。\n\n" +
            "5. 如对本政策有疑问，可通过应用商店页面与我们联系。"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // Only 1 selects the agreement; 0, 2 or an absent extra all show the policy.
        val userAgreement = intent.getIntExtra(EXTRA_TYPE, 0) == 1
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle(if (userAgreement) "用户协议" else "隐私政策")
        // addLeftImageButton returns the new button, so the close listener attaches to it
        // directly.
        topbar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
            .setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_content).text = if (userAgreement) USER_AGREEMENT else PRIVACY_POLICY
    }
}
