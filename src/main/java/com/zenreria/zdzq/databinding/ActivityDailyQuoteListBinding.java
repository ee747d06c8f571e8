/*
 * Binds activity_daily_quote_list to seven required child views under a QMUIWindowInsetLayout2
 * root. These are a top bar, a title card with a back icon, a frame container, a swipe-refresh
 * layout, the quotes RecyclerView and an empty-state layout. Both inflate overloads end in bind,
 * which looks the views up in a fixed order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityDailyQuoteListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final CardView cvTitleBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvDailyQuotes;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, and only after each view has been found, so none of the public fields is
   * null.
   */
  private ActivityDailyQuoteListBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull CardView cvTitleBar, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvDailyQuotes,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.cvTitleBar = cvTitleBar;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.rvDailyQuotes = rvDailyQuotes;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_quote_list, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyQuoteListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing id, for example
    // R.id.swipe_refresh when only the refresh layout is absent.
    missingId: {
      id = R.id.cv_title_bar;
      CardView cvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (cvTitleBar == null) {
        break missingId;
      }

      // The shared id fl maps to the field flContainer, as in the quote detail binding.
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

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_daily_quotes;
      RecyclerView rvDailyQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyQuotes == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // topbar is checked last, so a layout missing both it and cv_title_bar reports cv_title_bar.
      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root view to be a QMUIWindowInsetLayout2.
      return new ActivityDailyQuoteListBinding((QMUIWindowInsetLayout2) rootView, cvTitleBar,
          flContainer, ivBack, layoutEmpty, rvDailyQuotes, swipeRefresh, topBar);
    }
    // getResourceName gives the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
