/*
 * Binds the kcb_activity screen layout: a QMUI window-inset root holding a top bar, a frame
 * layout, a header text and image, and three recycler views. inflate builds the tree and hands it
 * to bind, which resolves seven children in a fixed order. bind stops at the first absent one with
 * an exception naming it. Fields are assigned only after all lookups succeed, so a returned
 * binding never has a null view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class KcbActivityBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final RecyclerView weekList;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private KcbActivityBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull RecyclerView countList, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView scheduleList, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView headerText, @NonNull ImageView headerIcon, @NonNull RecyclerView weekList) {
    this.rootView = rootView;
    this.countList = countList;
    this.frameLayout = frameLayout;
    this.scheduleList = scheduleList;
    this.topBar = topBar;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.weekList = weekList;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static KcbActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KcbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params without attaching. The flag below decides attaching, and
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.kcb_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KcbActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.countList;
      RecyclerView countList = ViewBindings.findChildViewById(rootView, id);
      if (countList == null) {
        break missingId;
      }

      // The frameLayout field is bound to the fl id, so renaming either the field or the layout id
      // must keep the two in step.
      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Order matters only for the error. If both tv1 and weekList are missing, the message names
      // tv1 because it is looked up first.
      id = R.id.tv1;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv2;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.weekList;
      RecyclerView weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout2, or the cast throws even after all seven lookups
      // succeeded.
      return new KcbActivityBinding((QMUIWindowInsetLayout2) rootView, countList, frameLayout,
          scheduleList, topBar, headerText, headerIcon, weekList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
