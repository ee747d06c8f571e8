package com.xiao.nicevideoplayer;

/**
 * Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayerManager: not the library;
 * the one place that knows the player playing now, so a screen can pause it when it stops, play it
 * on when it starts again, and release it when it goes. A player registers itself when it starts.
 */
public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer player;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    /** A newly started player replaces (and releases) the one before. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (this.player != player) {
            releaseNiceVideoPlayer();
            this.player = player;
        }
    }

    /** Pauses the current player if it is playing. */
    public void suspendNiceVideoPlayer() {
        if (player != null) player.pause();
    }

    /** Plays the current player on if it is paused. */
    public void resumeNiceVideoPlayer() {
        if (player != null) player.restart();
    }

    public void releaseNiceVideoPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
