/*
 * Wraps an inflated item_jxap row and keeps typed references to its root ConstraintLayout, the
 * ImageView iv_check and the TextViews tv_content and tv_title. Both inflate overloads end in
 * bind, which looks up each id under the given root. bind builds the binding only when all three
 * views are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id it failed to find. Callers then read the public fields or getRoot to fill and attach
 * the row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

/**
 * Binds item_jxap: the read mark iv_check, the title tv_title and the "content | time" line
 * tv_content, under a ConstraintLayout root.
 */
public final class ItemJxapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemJxapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the row's own root layout params are not resolved against any
   * container, so this form suits views that are measured or attached later by other code.
   */
  @NonNull
  public static ItemJxapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJxapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jxap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJxapBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_check, tv_content, tv_title, and the reported id follows that
      // order. For example, a layout lacking both tv_content and tv_title throws naming
      // tv_content.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. A root of another type would pass all
      // three lookups and then fail here with a ClassCastException.
      return new ItemJxapBinding((ConstraintLayout) rootView, ivCheck, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
