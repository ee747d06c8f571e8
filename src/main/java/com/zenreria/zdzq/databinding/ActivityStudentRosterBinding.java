/*
 * Holds typed references to the student roster screen's views: a search field, a student list, a
 * confirm button and class and count labels. Both inflate overloads build the tree from
 * R.layout.activity_student_roster and hand its root to bind. bind checks twelve ids in a fixed
 * order and throws a NullPointerException naming the first one not found; otherwise it passes all
 * the views to the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * All fields are final and non-null once built; getRoot gives back the root that bind was handed.
 */
public final class ActivityStudentRosterBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardClassInfo;

  @NonNull
  public final CardView cardSearch;

  /**
   * Bound from the id et_search, whose name does not match the field name.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * Bound from the id fl; the same id name is used by the other screen holders for their own
   * containers.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerStudents;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvFemaleCount;

  @NonNull
  public final TextView tvMaleCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Parameters are positional, and several share CardView or TextView, so swapping two still
   * compiles and binds the wrong view.
   */
  private ActivityStudentRosterBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull Button btnConfirm, @NonNull CardView cardClassInfo, @NonNull CardView cardSearch,
      @NonNull EditText searchEditText, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView recyclerStudents,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvClassName,
      @NonNull TextView tvFemaleCount, @NonNull TextView tvMaleCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardClassInfo = cardClassInfo;
    this.cardSearch = cardSearch;
    this.searchEditText = searchEditText;
    this.flContainer = flContainer;
    this.layoutHeader = layoutHeader;
    this.recyclerStudents = recyclerStudents;
    this.topbar = topbar;
    this.tvClassName = tvClassName;
    this.tvFemaleCount = tvFemaleCount;
    this.tvMaleCount = tvMaleCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_student_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentRosterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The first failed lookup breaks out with id still holding that id; for example, a layout
    // without tv_male_count but with everything before it reports tv_male_count.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_class_info;
      CardView cardClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardClassInfo == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler_students;
      // The list is typed as RecyclerView, so a view of another class under recycler_students
      // throws ClassCastException instead of yielding null.
      RecyclerView recyclerStudents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStudents == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_female_count;
      TextView tvFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCount == null) {
        break missingId;
      }

      id = R.id.tv_male_count;
      TextView tvMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root cast is the final check and throws ClassCastException if the inflated root is not
      // a QMUIWindowInsetLayout2.
      return new ActivityStudentRosterBinding((QMUIWindowInsetLayout2) rootView, btnConfirm,
          cardClassInfo, cardSearch, searchEditText, flContainer, layoutHeader, recyclerStudents,
          topbar, tvClassName, tvFemaleCount, tvMaleCount, tvTotalCount);
    }
    // Builds the message from the full resource name of the failing id, resolved through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
