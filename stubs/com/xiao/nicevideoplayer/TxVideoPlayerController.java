package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.TxVideoPlayerController: not the library;
 * a small view over the picture showing the title, the cover (imageView()) until playing starts, a
 * status word, and a 全屏 / 退出全屏 button. A tap pauses or plays on. The player calls
 * onPlayStateChanged on each state change and onPlayModeChanged on each mode change.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final ImageView cover;
    private final TextView title;
    private final TextView status;
    private final TextView fullScreen;
    private NiceVideoPlayer player;
    private int state = NiceVideoPlayer.STATE_IDLE;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = label(context, Gravity.TOP | Gravity.START);
        status = label(context, Gravity.CENTER);
        fullScreen = label(context, Gravity.BOTTOM | Gravity.END);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (player.isFullScreen()) player.exitFullScreen();
            else player.enterFullScreen();
        });
        setOnClickListener(v -> {
            if (state == NiceVideoPlayer.STATE_PLAYING) player.pause();
            else if (state == NiceVideoPlayer.STATE_PAUSED) player.restart();
        });
    }

    private TextView label(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The cover shown until the video plays. */
    public ImageView imageView() {
        return cover;
    }

    /** MODE_NORMAL (10) or MODE_FULL_SCREEN (11). */
    public void onPlayModeChanged(int playMode) {
        fullScreen.setText(playMode == NiceVideoPlayer.MODE_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    /** One of NiceVideoPlayer's STATE_ constants. */
    public void onPlayStateChanged(int playState) {
        state = playState;
        cover.setVisibility(playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_COMPLETED
                ? VISIBLE : GONE);
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING: status.setText("正在加载…"); break;
            case NiceVideoPlayer.STATE_PAUSED: status.setText("已暂停"); break;
            case NiceVideoPlayer.STATE_ERROR: status.setText("播放失败"); break;
            default: status.setText("");
        }
    }
}
