/*
 * Binds the activity_daily_quote_detail layout to fourteen required child views under a
 * CoordinatorLayout root. These are the app bar, collapsing toolbar, toolbar with its title text
 * and back icon, header image, and the quote title, content, author and date texts. Also bound are
 * a divider, a frame container, and copy and share buttons. Both inflate overloads go through
 * bind, so every instance has all fields set. bind checks each view in a fixed order and throws on
 * the first one missing.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityDailyQuoteDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuoteHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuoteAuthor;

  @NonNull
  public final TextView tvQuoteContent;

  @NonNull
  public final TextView tvQuoteDate;

  @NonNull
  public final TextView tvQuoteTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityDailyQuoteDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCopy, @NonNull Button btnShare,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivQuoteHeader, @NonNull Toolbar toolbar, @NonNull TextView tvQuoteAuthor,
      @NonNull TextView tvQuoteContent, @NonNull TextView tvQuoteDate,
      @NonNull TextView tvQuoteTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivQuoteHeader = ivQuoteHeader;
    this.toolbar = toolbar;
    this.tvQuoteAuthor = tvQuoteAuthor;
    this.tvQuoteContent = tvQuoteContent;
    this.tvQuoteDate = tvQuoteDate;
    this.tvQuoteTitle = tvQuoteTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is attached only by the explicit addView
    // below. A null parent is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_quote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyQuoteDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and leads to the exception
    // below, with id still holding the view that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any widget type carrying the divider id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The layout id fl is stored in the field flContainer; the daily quote list binding maps the
      // same id the same way.
      id = R.id.fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_quote_header;
      ImageView ivQuoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AppCompat widget, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quote_author;
      TextView tvQuoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAuthor == null) {
        break missingId;
      }

      id = R.id.tv_quote_content;
      TextView tvQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteContent == null) {
        break missingId;
      }

      id = R.id.tv_quote_date;
      TextView tvQuoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteDate == null) {
        break missingId;
      }

      id = R.id.tv_quote_title;
      TextView tvQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root is cast to CoordinatorLayout, so a
      // layout with another root type fails here.
      return new ActivityDailyQuoteDetailBinding((CoordinatorLayout) rootView, appBar, btnCopy,
          btnShare, collapsingToolbar, divider, flContainer, ivBack, ivQuoteHeader, toolbar,
          tvQuoteAuthor, tvQuoteContent, tvQuoteDate, tvQuoteTitle, tvToolbarTitle);
    }
    // For example, if tv_quote_date is absent, the message ends with that id's full resource name.
    // The ids before it were found, and the ids after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
