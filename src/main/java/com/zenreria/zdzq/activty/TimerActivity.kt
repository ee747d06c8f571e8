/*
 * Runs a classroom countdown whose length comes from preset buttons or a 0–60 minute seek bar, and
 * shows it as HH:MM:SS text and a circular percentage. Button clicks only store a code in
 * pendingAction (presets also store selectedMinutes) and call showAd. The stored action runs later
 * in the applyPendingAction override. remainingMillis carries the duration through setup, start,
 * pause and restart, and totalMillis is the 100% mark for the ring. When the countdown ends, the
 * screen returns to idle and an alarm sound plays.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar

import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityTimerBinding

import java.util.concurrent.TimeUnit

/**
 * 课堂计时器页面，提供预设时长和自定义时长，并以进度条展示计时状态。
 */
class TimerActivity : AdActivity<ActivityTimerBinding>() {

  /**
   * Each start cancels and replaces this timer. Pausing only cancels it, so a restart builds a new
   * one from remainingMillis.
   */
  private var countDownTimer: CountDownTimer? = null
  /**
   * This is the divisor for the ring percentage. Zero means there is no run to measure against.
   */
  private var totalMillis: Long = 0L
  private var remainingMillis: Long = 0L
  private var timerRunning: Boolean = false
  private var alarmPlayer: MediaPlayer? = null

  // 待执行操作：1 返回，2 设置预设时长，3 开始，4 暂停，5 重置
  private var pendingAction: Int = -1
  /**
   * Stays -1 until a preset is tapped. It is read only by action 2.
   */
  private var selectedMinutes: Int = -1

  override fun initViews() {
    this.showBannerAd(binding.flContainer)
    setupTopBar()
    showIdleState()
    bindClickListeners()
    setupSeekBar()
  }

  /**
   * 设置自定义时长滑动条。
   * 拖动滑块时实时更新剩余时间和进度。
   */
  private fun setupSeekBar() {
    // The slider works in whole minutes, so its range is 0 to 60 minutes.
    binding.seekbarProgress.max = 60
    binding.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // onTick also sets the slider's progress, but with fromUser false, so countdown updates
        // never come back in here and overwrite the time.
        if (fromUser && !timerRunning) {
          remainingMillis = TimeUnit.MINUTES.toMillis(progress.toLong())
          updateTimeText(remainingMillis)
          // Passing the same value as remaining and total fills the ring to 100%. A drag to 0 goes
          // through updateProgress's zero-total branch and shows 0.
          updateProgress(remainingMillis, remainingMillis)
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

      override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    })
  }

  /**
   * 初始化顶部栏标题与返回事件。
   */
  private fun setupTopBar() {
    binding.topbar.topBar.setTitle("课堂计时器")
    binding.topbar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
      .setOnClickListener { onBackClicked(it) }
  }

  /**
   * 返回按钮：记录待执行操作并展示广告。
   *
   * @param view 触发点击事件的视图。
   */
  private fun onBackClicked(view: View) {
    pendingAction = 1
    showAd()
  }

  private fun startTimer() {
    countDownTimer?.cancel()
    // The length is captured only when the timer is not already running. Because pauseTimer clears
    // timerRunning, a restart after a pause also takes the time left as the new total.
    if (!timerRunning) {
      totalMillis = remainingMillis
    }
    // The countdown starts from whatever remainingMillis holds and ticks once per 1000 ms.
    countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        remainingMillis = millisUntilFinished
        updateTimeText(millisUntilFinished)
        updateProgress(millisUntilFinished, totalMillis)
        // toMinutes truncates, so 9 min 59 s left moves the slider to 9.
        val minutes =
          TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toInt()
        binding.seekbarProgress.progress = minutes
      }

      override fun onFinish() {
        // The reset runs before the alarm, so the screen is already idle at 00:00:00 while the
        // sound plays.
        resetTimer()
        playAlarm()
      }
    }.start()

    timerRunning = true
    binding.btnStart.isEnabled = false
    binding.btnPause.isEnabled = true
    binding.btnReset.isEnabled = true
  }

  private fun updateProgress(remaining: Long, total: Long) {
    if (total > 0) {
      // For example, 150000 ms left of 600000 gives 25.
      val progress = (remaining.toFloat() / total.toFloat() * 100).toInt()
      binding.progressCircular.setProgress(progress)
    } else {
      binding.progressCircular.setProgress(0)
    }
  }

  private fun updateTimeText(milliseconds: Long) {
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    // The % 60 keeps minutes and seconds inside their unit. For example, 3725000 ms shows
    // 01:02:05.
    val mins = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
    val secs = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
    binding.tvTimer.text = String.format("%02d:%02d:%02d", hours, mins, secs)
  }

  private fun showIdleState() {
    updateTimeText(0L)
    binding.progressCircular.setProgress(0)
    binding.btnPause.isEnabled = false
    binding.btnReset.isEnabled = false
  }

  private fun pauseTimer() {
    countDownTimer?.cancel()
    timerRunning = false
    binding.btnStart.isEnabled = true
    binding.btnPause.isEnabled = false
  }

  /**
   * 倒计时结束后播放闹钟音效。
   */
  private fun playAlarm() {
    try {
      // The player is created lazily. After it completes it is released and set to null, so the
      // next alarm creates a new one.
      if (null == alarmPlayer) {
        alarmPlayer = MediaPlayer.create(this, R.raw.alarm_sound)
        alarmPlayer?.setOnCompletionListener { releasePlayer(it) }
      }
      alarmPlayer?.start()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 释放 [MediaPlayer] 资源。
   *
   * @param player 需要释放的播放器实例。
   */
  private fun releasePlayer(player: MediaPlayer) {
    player.release()
    alarmPlayer = null
  }

  /**
   * 重置计时器为初始状态。
   */
  private fun resetTimer() {
    countDownTimer?.cancel()
    remainingMillis = 0L
    totalMillis = 0L
    timerRunning = false
    updateTimeText(0L)
    // A total of 1 with 0 remaining gives 0%, the same as the zero-total branch.
    updateProgress(0L, 1L)
    binding.seekbarProgress.progress = 0
    binding.btnStart.isEnabled = true
    binding.btnPause.isEnabled = false
    binding.btnReset.isEnabled = false
  }

  /**
   * 设置预设时长。
   *
   * @param minutes 预设时长（分钟）。
   */
  private fun selectMinutes(minutes: Int) {
    // The minutes are stored now but only applied after the ad, in case 2 of applyPendingAction.
    pendingAction = 2
    selectedMinutes = minutes
    showAd()
  }

  /**
   * 注册按钮事件和预设时长事件。
   */
  private fun bindClickListeners() {
    binding.btnStart.setOnClickListener { onStartClicked(it) }
    binding.btnPause.setOnClickListener { onPauseClicked(it) }
    binding.btnReset.setOnClickListener { onResetClicked(it) }
    binding.tvPreset1.setOnClickListener { onPreset1Clicked(it) }
    binding.tvPreset5.setOnClickListener { onPreset5Clicked(it) }
    binding.tvPreset10.setOnClickListener { onPreset10Clicked(it) }
    binding.tvPreset15.setOnClickListener { onPreset15Clicked(it) }
    binding.tvPreset30.setOnClickListener { onPreset30Clicked(it) }
    binding.tvPreset45.setOnClickListener { onPreset45Clicked(it) }
  }

  /**
   * 开始按钮：记录待执行操作并展示广告。
   *
   * @param view 触发点击事件的视图。
   */
  private fun onStartClicked(view: View) {
    pendingAction = 3
    showAd()
  }

  /**
   * 暂停按钮：记录待执行操作并展示广告。
   *
   * @param view 触发点击事件的视图。
   */
  private fun onPauseClicked(view: View) {
    pendingAction = 4
    showAd()
  }

  /**
   * 重置按钮：记录待执行操作并展示广告。
   *
   * @param view 触发点击事件的视图。
   */
  private fun onResetClicked(view: View) {
    pendingAction = 5
    showAd()
  }

  /** 预设 1 分钟点击。 */
  private fun onPreset1Clicked(view: View) {
    selectMinutes(1)
  }

  /** 预设 5 分钟点击。 */
  private fun onPreset5Clicked(view: View) {
    selectMinutes(5)
  }

  /** 预设 10 分钟点击。 */
  private fun onPreset10Clicked(view: View) {
    selectMinutes(10)
  }

  /** 预设 15 分钟点击。 */
  private fun onPreset15Clicked(view: View) {
    selectMinutes(15)
  }

  /** 预设 30 分钟点击。 */
  private fun onPreset30Clicked(view: View) {
    selectMinutes(30)
  }

  /** 预设 45 分钟点击。 */
  private fun onPreset45Clicked(view: View) {
    selectMinutes(45)
  }

  /**
   * 执行待处理的操作。
   */
  override fun applyPendingAction() {
    super.applyPendingAction()
    // pendingAction is not cleared here, so it keeps its last code until the next click sets a new
    // one.
    when (pendingAction) {
      1 -> finish()
      2 -> {
        // A preset tapped while counting down is ignored, so a running timer's length never
        // changes.
        if (!timerRunning) {
          remainingMillis = TimeUnit.MINUTES.toMillis(selectedMinutes.toLong())
          updateTimeText(remainingMillis)
          updateProgress(remainingMillis, remainingMillis)
          binding.seekbarProgress.progress = selectedMinutes
        }
      }
      3 -> {
        // Start does nothing while no duration has been chosen, for example before any preset or
        // slider drag.
        if (remainingMillis > 0) {
          startTimer()
        }
      }
      4 -> pauseTimer()
      5 -> resetTimer()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling here stops further onTick and onFinish callbacks from touching the views after
    // the screen is destroyed.
    countDownTimer?.cancel()
    alarmPlayer?.release()
    alarmPlayer = null
  }

  companion object Launcher {
    /**
     * Launches this screen from any Context. No extras are needed.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, TimerActivity::class.java))
    }
  }
}
