/*
 * Plays the set-up url through android.media.MediaPlayer into a SurfaceView kept in an inner
 * container, which also holds the controller. start() registers the player with
 * NiceVideoPlayerManager, prepares asynchronously and plays once prepared, and passes each state
 * change to the controller's onPlayStateChanged and each mode change to its onPlayModeChanged.
 * Full screen moves that container into the activity's content view, and exiting full screen moves
 * it back.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayer: not the library; a small
 * working replacement that plays through android.media.MediaPlayer into a SurfaceView. Every state
 * change is told to the controller's onPlayStateChanged, every mode change to its onPlayModeChanged.
 */
public class NiceVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;
    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private final FrameLayout container;
    private final SurfaceView surfaceView;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private int mode = MODE_NORMAL;

    public NiceVideoPlayer(Context context) {
        super(context);
        container = new FrameLayout(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * TYPE_NATIVE asks for MediaPlayer, TYPE_IJK for IjkPlayer; IjkPlayer is not part of this
     * stand-in, so both play through MediaPlayer.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) container.removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the url and plays it once prepared; becomes the player that NiceVideoPlayerManager manages. */
    public void start() {
        if (state != STATE_IDLE) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        if (surfaceHolder != null) mediaPlayer.setDisplay(surfaceHolder);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
        } catch (IOException e) {
            Log.e("NiceVideoPlayer", "cannot open " + url, e);
            setState(STATE_ERROR);
            return;
        }
        mediaPlayer.prepareAsync();
        setState(STATE_PREPARING);
    }

    public void pause() {
        if (state != STATE_PLAYING) return;
        mediaPlayer.pause();
        setState(STATE_PAUSED);
    }

    /** Plays on after a pause. */
    public void restart() {
        if (state != STATE_PAUSED) return;
        mediaPlayer.start();
        setState(STATE_PLAYING);
    }

    public boolean isFullScreen() {
        return mode == MODE_FULL_SCREEN;
    }

    /** The picture and controller move over the activity's whole content view. */
    public void enterFullScreen() {
        if (mode == MODE_FULL_SCREEN) return;
        removeView(container);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(container,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_FULL_SCREEN);
    }

    /** The picture and controller come back into this view. */
    public void exitFullScreen() {
        if (mode != MODE_FULL_SCREEN) return;
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_NORMAL);
    }

    /** Leaves full screen, frees the MediaPlayer and goes back to idle. */
    public void release() {
        exitFullScreen();
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        mediaPlayer = null;
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) controller.onPlayStateChanged(state);
    }

    private void setMode(int mode) {
        this.mode = mode;
        if (controller != null) controller.onPlayModeChanged(mode);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setState(STATE_PREPARED);
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("NiceVideoPlayer", "MediaPlayer error " + what + "/" + extra + " on " + url);
        setState(STATE_ERROR);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
