/*
 * Holds typed references to the timer screen's views: start, pause and reset buttons, a circular
 * progress bar, a seek bar, six preset labels and a time label. Both inflate overloads inflate
 * R.layout.activity_timer and pass the root to bind. bind looks up sixteen ids in order and throws
 * a NullPointerException naming the first one absent; only when all are found does it call the
 * private constructor. The fields are final and are set once.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Every public field is non-null after construction; getRoot returns the root bind was given.
 */
public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CardView cardPresets;

  @NonNull
  public final CardView cardTimer;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Looked up through an id that comes from the AppCompat library's R class rather than the app's
   * R, so it matches whichever view in this layout uses that library id.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * The preset labels are declared in string order of their suffixes (1, 10, 15, 30, 45, 5), not
   * numeric order, and the constructor follows the same sequence.
   */
  @NonNull
  public final TextView tvPreset1;

  @NonNull
  public final TextView tvPreset10;

  @NonNull
  public final TextView tvPreset15;

  @NonNull
  public final TextView tvPreset30;

  @NonNull
  public final TextView tvPreset45;

  @NonNull
  public final TextView tvPreset5;

  @NonNull
  public final TextView tvTimer;

  /**
   * All six preset labels share the type TextView and are passed by position, so reordering
   * arguments here compiles but binds each field to the wrong label.
   */
  private ActivityTimerBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull Button btnPause, @NonNull Button btnReset, @NonNull Button btnStart,
      @NonNull CardView cardPresets, @NonNull CardView cardTimer,
      @NonNull FrameLayout flContainer, @NonNull ProgressBar progressCircular,
      @NonNull SeekBar seekbarProgress, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvPreset1, @NonNull TextView tvPreset10, @NonNull TextView tvPreset15,
      @NonNull TextView tvPreset30, @NonNull TextView tvPreset45, @NonNull TextView tvPreset5,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.cardPresets = cardPresets;
    this.cardTimer = cardTimer;
    this.flContainer = flContainer;
    this.progressCircular = progressCircular;
    this.seekbarProgress = seekbarProgress;
    this.topbar = topbar;
    this.tvPreset1 = tvPreset1;
    this.tvPreset10 = tvPreset10;
    this.tvPreset15 = tvPreset15;
    this.tvPreset30 = tvPreset30;
    this.tvPreset45 = tvPreset45;
    this.tvPreset5 = tvPreset5;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and its layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself; if attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The lookups stop at the first null, and id keeps that value for the message below; for
    // example, a missing seekbar_progress is reported even if tv_timer is missing too.
    missingId: {
      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.card_presets;
      CardView cardPresets = ViewBindings.findChildViewById(rootView, id);
      if (cardPresets == null) {
        break missingId;
      }

      id = R.id.card_timer;
      CardView cardTimer = ViewBindings.findChildViewById(rootView, id);
      if (cardTimer == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from androidx.appcompat.R; changing it to the
      // app's R would only work if the app defines an id with that name.
      id = androidx.appcompat.R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      // Typed as SeekBar, so a view of another class under this id throws ClassCastException at
      // this assignment instead of returning null.
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_preset_1;
      TextView tvPreset1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset1 == null) {
        break missingId;
      }

      id = R.id.tv_preset_10;
      TextView tvPreset10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset10 == null) {
        break missingId;
      }

      id = R.id.tv_preset_15;
      TextView tvPreset15 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset15 == null) {
        break missingId;
      }

      id = R.id.tv_preset_30;
      TextView tvPreset30 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset30 == null) {
        break missingId;
      }

      id = R.id.tv_preset_45;
      TextView tvPreset45 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset45 == null) {
        break missingId;
      }

      id = R.id.tv_preset_5;
      TextView tvPreset5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset5 == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast here throws
      // ClassCastException if the layout root is not a QMUIWindowInsetLayout2.
      return new ActivityTimerBinding((QMUIWindowInsetLayout2) rootView, btnPause, btnReset,
          btnStart, cardPresets, cardTimer, flContainer, progressCircular, seekbarProgress, topbar,
          tvPreset1, tvPreset10, tvPreset15, tvPreset30, tvPreset45, tvPreset5, tvTimer);
    }
    // Converts the numeric id into its package:type/entry resource name using the root's
    // Resources, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
