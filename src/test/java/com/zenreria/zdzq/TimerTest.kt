/*
 * Robolectric tests for TimerActivity's countdown screen, each driving the real activity through
 * its binding. Presets and a slider tap set the time text, the slider and the circular bar. A
 * running countdown ticks once per second, ignores presets, and pauses and resumes. Reset clears
 * the screen, and reaching zero plays the alarm through ShadowMediaPlayer. Time passes by
 * advancing the paused main looper's clock, never by real waiting.
 */
package com.zenreria.zdzq

import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.activty.TimerActivity
import com.zenreria.zdzq.databinding.ActivityTimerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerTest {
    /**
     * JUnit makes a new instance for each test method, so every test launches its own
     * TimerActivity and starts from a fresh screen.
     */
    private val b: ActivityTimerBinding = launch(TimerActivity::class.java).get().binding

    /**
     * idleFor moves the main looper's clock forward and runs every post that falls due in that
     * span, so a ten-second countdown takes no real time.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun time() = b.tvTimer.text.toString()

    @Test
    fun presetsAndSliderSetTimeAndBar() {
        val presets = listOf(b.tvPreset1 to 1, b.tvPreset5 to 5, b.tvPreset10 to 10,
            b.tvPreset15 to 15, b.tvPreset30 to 30, b.tvPreset45 to 45)
        for ((view, minutes) in presets) {
            view.performClick()
            // For example, preset 15 must show "00:15:00" and a slider value of 15, so the slider
            // counts whole minutes; the circular bar stays full while none of the time has run.
            assertEquals(String.format("00:%02d:00", minutes), time())
            assertEquals(minutes, b.seekbarProgress.progress)
            assertEquals(100, b.progressCircular.progress)
        }
        // A tap in the middle of the slider, as a finger does.
        val bar = b.seekbarProgress
        // The assertion below accepts 20 to 40 rather than one value, so padding and thumb offsets
        // may move where the middle lands.
        val x = bar.width / 2f
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same x, 50 ms apart and 5 px below the bar's top, set the value
        // as a touch would, rather than through setProgress.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5f, 0))
        assertTrue(bar.progress in 20..40)
        // The slider's change must write the same minutes into the time text.
        assertEquals(String.format("00:%02d:00", bar.progress), time())
    }

    @Test
    fun countsDownPausesResumesAndIgnoresPresetsWhileRunning() {
        b.tvPreset1.performClick()
        b.btnStart.performClick()
        pass(1)
        // After 1 of 60 seconds, 59 remain and the bar shows 59 * 100 / 60 = 98.3, cut down to 98.
        assertEquals("00:00:59", time())
        assertEquals(98, b.progressCircular.progress)
        pass(9)
        assertEquals("00:00:50", time())
        // A preset tapped while the timer runs is ignored; the next second still ticks from 50 to
        // 49.
        b.tvPreset45.performClick()
        assertEquals("00:00:50", time())
        pass(1)
        assertEquals("00:00:49", time())

        // Five seconds pass while paused and the time stays at 49; Start then resumes from 49
        // rather than from the preset.
        b.btnPause.performClick()
        pass(5)
        assertEquals("00:00:49", time())
        b.btnStart.performClick()
        pass(1)
        assertEquals("00:00:48", time())
    }

    @Test
    fun resetReturnsToZeroAndStartWithoutTimeDoesNothing() {
        b.tvPreset5.performClick()
        b.btnStart.performClick()
        pass(3)
        b.btnReset.performClick()
        assertEquals("00:00:00", time())
        assertEquals(0, b.progressCircular.progress)
        assertEquals(0, b.seekbarProgress.progress)
        // Five more seconds after reset leave the text at zero, so no tick is still scheduled.
        pass(5)
        assertEquals("00:00:00", time())

        // With no time set, Start leaves Pause disabled and nothing counts down.
        b.btnStart.performClick()
        assertFalse(b.btnPause.isEnabled)
        pass(2)
        assertEquals("00:00:00", time())
    }

    @Test
    fun reachingZeroResetsAndPlaysTheAlarm() {
        val app = RuntimeEnvironment.getApplication()
        // ShadowMediaPlayer can only prepare a source registered here; the android.resource URI
        // names the alarm's raw resource, 2000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.alarm_sound}"),
            ShadowMediaPlayer.MediaInfo(2000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer the app creates is collected, so the test can tell whether the alarm
        // player exists yet.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }

        b.tvPreset1.performClick()
        b.btnStart.performClick()
        // After 59 seconds one second is left and no player exists; two more seconds pass zero
        // with a second to spare, and then single() requires exactly one player, started on the
        // alarm resource.
        pass(59)
        assertTrue(players.isEmpty())
        pass(2)
        assertEquals("00:00:00", time())
        assertTrue(b.btnStart.isEnabled && !b.btnPause.isEnabled)
        val alarm = shadowOf(players.single())
        assertEquals(R.raw.alarm_sound, alarm.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, alarm.state)
    }
}
