/*
 * Binds the three text views of the item_student_selection layout to typed fields, so callers skip
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind, which
 * finds each required child by id and builds the instance. bind can also wrap a view that already
 * exists. A missing child stops construction with an exception naming that id, so a returned
 * binding always holds non-null references.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

public final class ItemStudentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentNumber;

  @NonNull
  public final TextView studentSeat;

  private ItemStudentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView studentName, @NonNull TextView studentNumber,
      @NonNull TextView studentSeat) {
    this.rootView = rootView;
    this.studentName = studentName;
    this.studentNumber = studentNumber;
    this.studentSeat = studentSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching,
    // so only the flag below decides attaching. A true flag needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_student_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentSelectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      // Ids are checked in field order, so when several views are missing the message names only
      // the first one found absent.
      if (studentName == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView studentNumber = ViewBindings.findChildViewById(rootView, id);
      if (studentNumber == null) {
        break missingId;
      }

      id = R.id.tv_student_seat;
      TextView studentSeat = ViewBindings.findChildViewById(rootView, id);
      if (studentSeat == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout, even if
      // all three children were found.
      return new ItemStudentSelectionBinding((ConstraintLayout) rootView, studentName,
          studentNumber, studentSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
