/*
 * Binds the add_activity layout, whose root is a QMUIWindowInsetLayout2, to typed fields for its
 * text views, two frame layouts, a save button and a top bar. inflate builds the tree without
 * attaching it, adds it to the parent by hand if asked, and then calls bind. bind resolves the ids
 * one at a time. It either constructs the binding with every view or throws, naming the first id
 * it could not find.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Holds the eight views of add_activity.
 */
@SuppressWarnings("unused")
public final class AddActivityBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type, so callers can use QMUIWindowInsetLayout2 methods
   * without casting.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Bound from the id bannerView2, while the field above comes from bannerView. Both ids are
   * required, so a missing second banner fails bind just as the first would.
   */
  @NonNull
  public final FrameLayout secondBannerView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as QMUIAlphaImageButton; if the view with id save is some other class, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIAlphaImageButton saveButton;

  @NonNull
  public final TextView startText;

  @NonNull
  public final QMUITopBarLayout topBar;

  private AddActivityBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull TextView addressText, @NonNull FrameLayout bannerView,
      @NonNull FrameLayout secondBannerView, @NonNull TextView endText, @NonNull TextView nameText,
      @NonNull QMUIAlphaImageButton saveButton, @NonNull TextView startText,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bannerView = bannerView;
    this.secondBannerView = secondBannerView;
    this.endText = endText;
    this.nameText = nameText;
    this.saveButton = saveButton;
    this.startText = startText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static AddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so nothing is attached and the root gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_activity, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order address, bannerView, bannerView2, end, name, save, start, topbar,
    // so when several ids are absent only the earliest is reported. For example, with both name
    // and start missing, the message names name.
    missingId: {
      id = R.id.address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout secondBannerView = ViewBindings.findChildViewById(rootView, id);
      if (secondBannerView == null) {
        break missingId;
      }

      id = R.id.end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.save;
      QMUIAlphaImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeeded; the cast requires the root to be a
      // QMUIWindowInsetLayout2.
      return new AddActivityBinding((QMUIWindowInsetLayout2) rootView, addressText, bannerView,
          secondBannerView, endText, nameText, saveButton, startText, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
