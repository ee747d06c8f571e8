package videoplayer;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Stand-in for NiceVideoPlayer's player manager (NiceVideoPlayerManager), here videoplayer.VideoPlayerManager:
 * not the library; the one place that knows the player playing now, so a screen can pause it when it
 * stops, play it on when it starts again, and release it when it goes. A player registers itself when
 * it starts.
 */
public class VideoPlayerManager {
    private static VideoPlayerManager instance;
    private NiceVideoPlayer player;

    private VideoPlayerManager() {
    }

    public static synchronized VideoPlayerManager instance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /** A newly started player replaces (and releases) the one before. */
    public void setCurrentPlayer(NiceVideoPlayer player) {
        if (this.player != player) {
            releasePlayer();
            this.player = player;
        }
    }

    /** Pauses the current player if it is playing. */
    public void suspendPlayer() {
        if (player != null) player.pause();
    }

    /** Plays the current player on if it is paused. */
    public void resumePlayer() {
        if (player != null) player.restart();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
