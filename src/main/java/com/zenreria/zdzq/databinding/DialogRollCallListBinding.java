/*
 * Binds the dialog_roll_call_list layout, a ConstraintLayout with a title, a text close control, a
 * header row, a divider and a RecyclerView. Inflating a new view and binding an existing one both
 * end in bind. bind resolves the five children in a fixed order and throws on the first one
 * absent, so every field of a returned instance is non-null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

public final class DialogRollCallListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the class, student and subject list dialogs, where btn_close is an ImageView, the close
   * control here is bound as a TextView. Code written against one type will not compile against
   * the other.
   */
  @NonNull
  public final TextView closeButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The header row's own children are not bound; reaching them requires findViewById on this
   * field.
   */
  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogRollCallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull View divider, @NonNull LinearLayout listHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRollCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRollCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_roll_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRollCallListBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_close, divider, list_header, recycler_view, tv_dialog_title. A missing divider,
    // for example, stops the search before list_header is checked.
    missingId: {
      id = R.id.btn_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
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

      // All five views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogRollCallListBinding((ConstraintLayout) rootView, closeButton, divider,
          listHeader, recyclerView, titleText);
    }
    // Builds a readable name from the id left by the break, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
