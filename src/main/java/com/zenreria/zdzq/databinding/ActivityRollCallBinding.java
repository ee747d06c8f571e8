/*
 * Holds typed references to every view of the roll-call screen, looked up once so callers need no
 * repeated id searches. Both inflate overloads build the tree from R.layout.activity_roll_call and
 * pass its root to bind. bind finds each required child by id in a fixed order and builds the
 * holder only when all of them are present. The first absent child ends the search and is reported
 * as a NullPointerException naming that id. Only bind calls the private constructor, and every
 * field is final, so an instance never changes after it is built.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Every public field is non-null after construction, because bind refuses to build an instance
 * while any lookup returned null; the layout root stays private and is reached through getRoot.
 */
public final class ActivityRollCallBinding implements ViewBinding {
  /**
   * Whatever view bind received, cast to the window-inset layout type; a root of another type
   * fails that cast in bind, so no instance is ever built around it.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final AppCompatButton btnAbsent;

  /**
   * The interval and mode controls are held as TextView, not as buttons, so only TextView methods
   * are available on them without a further cast.
   */
  @NonNull
  public final TextView btnInterval3s;

  @NonNull
  public final TextView btnInterval5s;

  @NonNull
  public final TextView btnInterval8s;

  @NonNull
  public final TextView btnModeRandom;

  @NonNull
  public final TextView btnModeSequence;

  @NonNull
  public final AppCompatButton btnPresent;

  @NonNull
  public final AppCompatButton btnStartRollCall;

  @NonNull
  public final CardView cardClassInfo;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardStatistics;

  @NonNull
  public final CardView cardStudentInfo;

  /**
   * Held as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View circleAvatarBg;

  @NonNull
  public final ConstraintLayout cvShowList;

  /**
   * Bound from the id fl, whose name does not match the field; renaming either side must keep the
   * pair in step.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llAttendanceButtons;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvAbsentTitle;

  @NonNull
  public final TextView tvCalledCount;

  @NonNull
  public final TextView tvCalledTitle;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCurrentClassTitle;

  @NonNull
  public final TextView tvIntervalTitle;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvUncalledCount;

  @NonNull
  public final TextView tvUncalledTitle;

  /**
   * Arguments are positional and many share the type TextView, so swapping two of them still
   * compiles and silently binds the wrong view; only bind calls this, after checking each argument
   * for null.
   */
  private ActivityRollCallBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull AppCompatButton btnAbsent, @NonNull TextView btnInterval3s,
      @NonNull TextView btnInterval5s, @NonNull TextView btnInterval8s,
      @NonNull TextView btnModeRandom, @NonNull TextView btnModeSequence,
      @NonNull AppCompatButton btnPresent, @NonNull AppCompatButton btnStartRollCall,
      @NonNull CardView cardClassInfo, @NonNull CardView cardSettings,
      @NonNull CardView cardStatistics, @NonNull CardView cardStudentInfo,
      @NonNull View circleAvatarBg, @NonNull ConstraintLayout cvShowList,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llAttendanceButtons,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvAbsentCount,
      @NonNull TextView tvAbsentTitle, @NonNull TextView tvCalledCount,
      @NonNull TextView tvCalledTitle, @NonNull TextView tvClassName,
      @NonNull TextView tvCurrentClassTitle, @NonNull TextView tvIntervalTitle,
      @NonNull TextView tvModeTitle, @NonNull TextView tvSeatNumber,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvStudentCount,
      @NonNull TextView tvStudentName, @NonNull TextView tvUncalledCount,
      @NonNull TextView tvUncalledTitle) {
    this.rootView = rootView;
    this.btnAbsent = btnAbsent;
    this.btnInterval3s = btnInterval3s;
    this.btnInterval5s = btnInterval5s;
    this.btnInterval8s = btnInterval8s;
    this.btnModeRandom = btnModeRandom;
    this.btnModeSequence = btnModeSequence;
    this.btnPresent = btnPresent;
    this.btnStartRollCall = btnStartRollCall;
    this.cardClassInfo = cardClassInfo;
    this.cardSettings = cardSettings;
    this.cardStatistics = cardStatistics;
    this.cardStudentInfo = cardStudentInfo;
    this.circleAvatarBg = circleAvatarBg;
    this.cvShowList = cvShowList;
    this.flContainer = flContainer;
    this.llAttendanceButtons = llAttendanceButtons;
    this.topbar = topbar;
    this.tvAbsentCount = tvAbsentCount;
    this.tvAbsentTitle = tvAbsentTitle;
    this.tvCalledCount = tvCalledCount;
    this.tvCalledTitle = tvCalledTitle;
    this.tvClassName = tvClassName;
    this.tvCurrentClassTitle = tvCurrentClassTitle;
    this.tvIntervalTitle = tvIntervalTitle;
    this.tvModeTitle = tvModeTitle;
    this.tvSeatNumber = tvSeatNumber;
    this.tvSettingTitle = tvSettingTitle;
    this.tvStudentCount = tvStudentCount;
    this.tvStudentName = tvStudentName;
    this.tvUncalledCount = tvUncalledCount;
    this.tvUncalledTitle = tvUncalledTitle;
  }

  /**
   * Returns the same object on every call: the root that bind received, which after inflate is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the root's layout
   * attributes have no parent to resolve against; the caller decides where it goes.
   */
  @NonNull
  public static ActivityRollCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRollCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root itself, which bind
    // needs, rather than parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_roll_call, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built tree whose root is a QMUIWindowInsetLayout2 and whose descendants
   * include all thirty-one ids checked below; nothing is inflated here.
   */
  @NonNull
  public static ActivityRollCallBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported: if both btn_absent
    // and tv_uncalled_title were absent, the message would name btn_absent alone.
    missingId: {
      id = R.id.btn_absent;
      // A null result means no descendant carries the id; a view that has the id but is of another
      // class fails the implicit cast with ClassCastException and never reaches the null check.
      AppCompatButton btnAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsent == null) {
        break missingId;
      }

      id = R.id.btn_interval_3s;
      TextView btnInterval3s = ViewBindings.findChildViewById(rootView, id);
      if (btnInterval3s == null) {
        break missingId;
      }

      id = R.id.btn_interval_5s;
      TextView btnInterval5s = ViewBindings.findChildViewById(rootView, id);
      if (btnInterval5s == null) {
        break missingId;
      }

      id = R.id.btn_interval_8s;
      TextView btnInterval8s = ViewBindings.findChildViewById(rootView, id);
      if (btnInterval8s == null) {
        break missingId;
      }

      id = R.id.btn_mode_random;
      TextView btnModeRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnModeRandom == null) {
        break missingId;
      }

      id = R.id.btn_mode_sequence;
      TextView btnModeSequence = ViewBindings.findChildViewById(rootView, id);
      if (btnModeSequence == null) {
        break missingId;
      }

      id = R.id.btn_present;
      AppCompatButton btnPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnPresent == null) {
        break missingId;
      }

      id = R.id.btn_start_roll_call;
      AppCompatButton btnStartRollCall = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRollCall == null) {
        break missingId;
      }

      id = R.id.card_class_info;
      CardView cardClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardClassInfo == null) {
        break missingId;
      }

      id = R.id.card_settings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.card_statistics;
      CardView cardStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cardStatistics == null) {
        break missingId;
      }

      id = R.id.card_student_info;
      CardView cardStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentInfo == null) {
        break missingId;
      }

      id = R.id.circle_avatar_bg;
      View circleAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (circleAvatarBg == null) {
        break missingId;
      }

      id = R.id.cv_show_list;
      ConstraintLayout cvShowList = ViewBindings.findChildViewById(rootView, id);
      if (cvShowList == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_attendance_buttons;
      LinearLayout llAttendanceButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceButtons == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The top bar is typed as QMUITopBarLayout, so a layout that puts a different view class
      // under this id fails here with ClassCastException.
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_absent_count;
      TextView tvAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentCount == null) {
        break missingId;
      }

      id = R.id.tv_absent_title;
      TextView tvAbsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentTitle == null) {
        break missingId;
      }

      id = R.id.tv_called_count;
      TextView tvCalledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCalledCount == null) {
        break missingId;
      }

      id = R.id.tv_called_title;
      TextView tvCalledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalledTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_current_class_title;
      TextView tvCurrentClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_interval_title;
      TextView tvIntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTitle == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_seat_number;
      TextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_uncalled_count;
      TextView tvUncalledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUncalledCount == null) {
        break missingId;
      }

      id = R.id.tv_uncalled_title;
      TextView tvUncalledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUncalledTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the cast of rootView is the last check
      // and throws ClassCastException if the layout root is another view type.
      return new ActivityRollCallBinding((QMUIWindowInsetLayout2) rootView, btnAbsent,
          btnInterval3s, btnInterval5s, btnInterval8s, btnModeRandom, btnModeSequence, btnPresent,
          btnStartRollCall, cardClassInfo, cardSettings, cardStatistics, cardStudentInfo,
          circleAvatarBg, cvShowList, flContainer, llAttendanceButtons, topbar, tvAbsentCount,
          tvAbsentTitle, tvCalledCount, tvCalledTitle, tvClassName, tvCurrentClassTitle,
          tvIntervalTitle, tvModeTitle, tvSeatNumber, tvSettingTitle, tvStudentCount, tvStudentName,
          tvUncalledCount, tvUncalledTitle);
    }
    // Turns the int id back into its full resource name in package:type/entry form, so a missing
    // btn_present yields a message ending in id/btn_present; the name is resolved through the
    // root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view; callers of inflate
    // receive it too, since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
