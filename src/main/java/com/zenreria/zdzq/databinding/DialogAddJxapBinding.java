/*
 * Binds the dialog_add_jxap layout. Its ConstraintLayout root holds two buttons, two text inputs,
 * two LinearLayout containers and six text views for the labels, the title and the start and end
 * times. inflate always inflates without attaching, adds the root to the parent itself when
 * requested, and finishes with bind. bind resolves the twelve ids one by one in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

@SuppressWarnings("unused")
public final class DialogAddJxapBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, the type that bind casts the supplied view
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText classContentInput;

  @NonNull
  public final EditText classNameInput;

  /**
   * The button and time containers are bound too, so removing either id from the layout makes bind
   * throw even if nothing reads these fields.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView classContentLabel;

  @NonNull
  public final TextView classNameLabel;

  @NonNull
  public final TextView dialogTitle;

  /**
   * endTime and startTime are TextViews rather than inputs, so their ids must refer to TextView
   * views or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView timeLabel;

  private DialogAddJxapBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText classContentInput,
      @NonNull EditText classNameInput, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout timeContainer, @NonNull TextView classContentLabel,
      @NonNull TextView classNameLabel, @NonNull TextView dialogTitle, @NonNull TextView endTime,
      @NonNull TextView startTime, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.classContentInput = classContentInput;
    this.classNameInput = classNameInput;
    this.buttonsLayout = buttonsLayout;
    this.timeContainer = timeContainer;
    this.classContentLabel = classContentLabel;
    this.classNameLabel = classNameLabel;
    this.dialogTitle = dialogTitle;
    this.endTime = endTime;
    this.startTime = startTime;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddJxapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddJxapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with a non-null parent it only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.dialog_add_jxap, parent, false);
    // A true flag with a null parent fails at addView, so callers that want the root attached must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddJxapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order follows the field list: btn_cancel, btn_save, et_class_content, et_class_name,
    // ll_buttons, ll_time_container, then the six tv_ ids. If both et_class_name and tv_time_label
    // are absent, only et_class_name is reported, because the block is left at the first null.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_class_content;
      EditText classContentInput = ViewBindings.findChildViewById(rootView, id);
      if (classContentInput == null) {
        break missingId;
      }

      id = R.id.et_class_name;
      EditText classNameInput = ViewBindings.findChildViewById(rootView, id);
      if (classNameInput == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_class_content_label;
      TextView classContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (classContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView classNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (classNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      return new DialogAddJxapBinding((ConstraintLayout) rootView, cancelButton, saveButton,
          classContentInput, classNameInput, buttonsLayout, timeContainer, classContentLabel,
          classNameLabel, dialogTitle, endTime, startTime, timeLabel);
    }
    // The id is turned back into its resource name for the message; an id that cannot be resolved
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
