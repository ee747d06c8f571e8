/*
 * Binds the dialog_subject_list layout, a ConstraintLayout with a close icon, a RecyclerView and a
 * title. Construction goes only through bind, reached directly or from inflate. bind resolves the
 * three children and throws if one is absent, leaving no instance with a null field.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

public final class DialogSubjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from tv_dialog_title, the same id the other list dialogs use for their titles; lookups
   * are scoped to this root, so the shared id does not clash.
   */
  @NonNull
  public final TextView titleText;

  private DialogSubjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. parent, when given,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectListBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first null lookup, leaving id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types raise ClassCastException here.
      return new DialogSubjectListBinding((ConstraintLayout) rootView, closeButton, recyclerView,
          titleText);
    }
    // The exception names the missing view by resource name, taken from the id left set by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
