/*
 * Binds the item_class layout, whose ConstraintLayout root carries one TextView for a class name.
 * With a single child to resolve, bind checks it directly instead of using a labeled block, and
 * throws with the view's resource name if it is absent.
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

public final class ItemClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classNameText;

  private ItemClassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classNameText) {
    this.rootView = rootView;
    this.classNameText = classNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from that parent, while
    // leaving attachment to the optional addView below or to the caller.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // The id is written out directly rather than kept in a variable, since only this one view can
    // be the missing one.
    TextView classNameText = ViewBindings.findChildViewById(rootView, R.id.tv_class_name);
    if (classNameText == null) {
      // Resolved only on failure, turning the id into its package:id/entry name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_class_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new ItemClassBinding((ConstraintLayout) rootView, classNameText);
  }
}
