/*
 * Binds the activity_main layout to typed fields. inflate inflates the layout without attaching
 * it, adds it to the parent only when asked, then passes it to bind. bind looks up each required
 * child by id in a fixed order and wraps the three section views in ViewSectionTitleBinding. A
 * missing view throws NullPointerException naming its id, so a constructed binding holds no null
 * field.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds activity_main: the home's top bar, its tool grid and three titled sections.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final RecyclerView toolList;

  /**
   * Each section is a nested binding, so callers reach its sectionTitle and addIcon through it.
   */
  @NonNull
  public final ViewSectionTitleBinding sectionJxap;

  @NonNull
  public final RecyclerView jxapList;

  @NonNull
  public final ViewSectionTitleBinding sectionHomework;

  @NonNull
  public final RecyclerView homeworkList;

  @NonNull
  public final ViewSectionTitleBinding sectionResource;

  @NonNull
  public final RecyclerView resourceList;

  /**
   * Private, so bind is the only way to build one.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topbar,
      @NonNull RecyclerView toolList, @NonNull ViewSectionTitleBinding sectionJxap,
      @NonNull RecyclerView jxapList, @NonNull ViewSectionTitleBinding sectionHomework,
      @NonNull RecyclerView homeworkList, @NonNull ViewSectionTitleBinding sectionResource,
      @NonNull RecyclerView resourceList) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.toolList = toolList;
    this.sectionJxap = sectionJxap;
    this.jxapList = jxapList;
    this.sectionHomework = sectionHomework;
    this.homeworkList = homeworkList;
    this.sectionResource = sectionResource;
    this.resourceList = resourceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so the layout root is
    // returned rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // every view was found.
    missingId: {
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Field names differ from the layout ids; for example toolList reads R.id.rv_tools.
      id = R.id.rv_tools;
      RecyclerView toolList = ViewBindings.findChildViewById(rootView, id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.section_jxap;
      // Found as a plain View because it becomes a nested binding at the return.
      View sectionJxap = ViewBindings.findChildViewById(rootView, id);
      if (sectionJxap == null) {
        break missingId;
      }

      id = R.id.rv_jxap;
      RecyclerView jxapList = ViewBindings.findChildViewById(rootView, id);
      if (jxapList == null) {
        break missingId;
      }

      id = R.id.section_homework;
      View sectionHomework = ViewBindings.findChildViewById(rootView, id);
      if (sectionHomework == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView homeworkList = ViewBindings.findChildViewById(rootView, id);
      if (homeworkList == null) {
        break missingId;
      }

      id = R.id.section_resource;
      View sectionResource = ViewBindings.findChildViewById(rootView, id);
      if (sectionResource == null) {
        break missingId;
      }

      id = R.id.rv_resource;
      RecyclerView resourceList = ViewBindings.findChildViewById(rootView, id);
      if (resourceList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, topbar, toolList,
          ViewSectionTitleBinding.bind(sectionJxap), jxapList,
          ViewSectionTitleBinding.bind(sectionHomework), homeworkList,
          ViewSectionTitleBinding.bind(sectionResource), resourceList);
    }
    // getResourceName gives the full resource name of the missing id, such as one ending in
    // id/rv_jxap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
