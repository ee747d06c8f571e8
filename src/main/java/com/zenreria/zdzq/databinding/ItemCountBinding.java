/*
 * Binds the item_count layout: a ConstraintLayout with two TextViews bound from the ids count and
 * count2. bind resolves count first, then count2, and throws naming the first absent one. Both
 * inflate overloads route through bind.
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

public final class ItemCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * Bound from count2. Nothing in this class links its content to countText; both are independent
   * text views.
   */
  @NonNull
  public final TextView secondCountText;

  private ItemCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull TextView secondCountText) {
    this.rootView = rootView;
    this.countText = countText;
    this.secondCountText = secondCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item's own root; parent, if given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountBinding bind(@NonNull View rootView) {
    int id;
    // If count is missing, count2 is never looked up, so the exception reports only count even
    // when both are gone.
    missingId: {
      id = R.id.count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView secondCountText = ViewBindings.findChildViewById(rootView, id);
      if (secondCountText == null) {
        break missingId;
      }

      // Reached with both views found. The cast fails if the root is not a ConstraintLayout.
      return new ItemCountBinding((ConstraintLayout) rootView, countText, secondCountText);
    }
    // Uses whichever id the break left in id: count or count2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
