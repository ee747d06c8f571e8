/*
 * Holds typed references to the views of the dialog_add_student layout. That layout is a
 * ConstraintLayout with a title, four text inputs with labels, a gender label, a male/female radio
 * group, and cancel and confirm buttons. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up all fifteen child views by id and throws as soon as one is absent. Because every public field
 * is final and set only after a successful lookup, callers read the fields directly with no
 * further lookups or null checks.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

/**
 * The constructor is private, so the only way to get an instance is through bind. That means no
 * instance is ever seen with an unresolved view.
 */
public final class DialogAddStudentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText classNameInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText seatNumberInput;

  @NonNull
  public final EditText studentIdInput;

  /**
   * Each radio button is held as its own field alongside genderGroup, so code can check or set
   * either option directly as well as query the group that contains them.
   */
  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView seatNumberLabel;

  @NonNull
  public final TextView studentIdLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, after every argument has been checked for null; it just stores the
   * references.
   */
  private DialogAddStudentBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull EditText classNameInput, @NonNull EditText nameInput,
      @NonNull EditText seatNumberInput, @NonNull EditText studentIdInput,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio,
      @NonNull RadioGroup genderGroup, @NonNull TextView classLabel, @NonNull TextView genderLabel,
      @NonNull TextView nameLabel, @NonNull TextView seatNumberLabel,
      @NonNull TextView studentIdLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.classNameInput = classNameInput;
    this.nameInput = nameInput;
    this.seatNumberInput = seatNumberInput;
    this.studentIdInput = studentIdInput;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.genderGroup = genderGroup;
    this.classLabel = classLabel;
    this.genderLabel = genderLabel;
    this.nameLabel = nameLabel;
    this.seatNumberLabel = seatNumberLabel;
    this.studentIdLabel = studentIdLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a
   * container and the root is not attached anywhere. The caller must place getRoot in a dialog or
   * window itself.
   */
  @NonNull
  public static DialogAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root. Attaching separately below means bind
    // receives the layout's own root rather than the parent, which the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.dialog_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStudentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found, which the error message below needs.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block. For example, if
    // both et_name and tv_title were absent, only et_name would be reported, because the search
    // stops there.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_class_name;
      EditText classNameInput = ViewBindings.findChildViewById(rootView, id);
      if (classNameInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_seat_number;
      EditText seatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberInput == null) {
        break missingId;
      }

      id = R.id.et_student_id;
      EditText studentIdInput = ViewBindings.findChildViewById(rootView, id);
      if (studentIdInput == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.tv_class_label;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_seat_number_label;
      TextView seatNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_id_label;
      TextView studentIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (studentIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root passed to bind
      // to be a ConstraintLayout; any other root type fails with ClassCastException instead of the
      // missing-view error.
      return new DialogAddStudentBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          classNameInput, nameInput, seatNumberInput, studentIdInput, femaleRadio, maleRadio,
          genderGroup, classLabel, genderLabel, nameLabel, seatNumberLabel, studentIdLabel,
          titleText);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
