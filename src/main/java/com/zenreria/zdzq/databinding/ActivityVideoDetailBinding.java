/*
 * Binds the activity_video_detail layout to typed references. inflate builds the view tree from
 * that layout, bind looks up twelve child views by id, and the private constructor stores them
 * next to the root. Callers can either inflate, optionally attaching the result to a parent, or
 * bind a tree that is already inflated. Both paths end in bind, so the same lookup order and
 * failure rules apply. The root must be a QMUIWindowInsetLayout and every listed id must exist
 * beneath it, or bind throws before any binding object is created.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * The class cannot change after construction: every field is final and set once in the private
 * constructor, so a binding keeps referring to the tree it was built from.
 */
@SuppressWarnings("unused")
public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete QMUIWindowInsetLayout type, which
   * bind obtains by casting the view it was given.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final RecyclerView similarVideosList;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView similarTitle;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoTitleCn;

  @NonNull
  public final TextView videoTitleEn;

  private ActivityVideoDetailBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView backButton, @NonNull CardView descriptionCard,
      @NonNull FrameLayout frameLayout, @NonNull ImageView playButton,
      @NonNull ImageView videoCover, @NonNull RecyclerView similarVideosList,
      @NonNull ConstraintLayout topBar, @NonNull TextView headerTitle,
      @NonNull TextView similarTitle, @NonNull TextView videoDescription,
      @NonNull TextView videoTitleCn, @NonNull TextView videoTitleEn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionCard = descriptionCard;
    this.frameLayout = frameLayout;
    this.playButton = playButton;
    this.videoCover = videoCover;
    this.similarVideosList = similarVideosList;
    this.topBar = topBar;
    this.headerTitle = headerTitle;
    this.similarTitle = similarTitle;
    this.videoDescription = videoDescription;
    this.videoTitleCn = videoTitleCn;
    this.videoTitleEn = videoTitleEn;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing the parent only lets it create layout
    // parameters for the root from that parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // Attaching is done here by hand, so when attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btn_back and card_description resolve but fl does not, id equals R.id.fl when
    // the block is left, and the nine later lookups never run.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_description;
      CardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.rv_similar_videos;
      RecyclerView similarVideosList = ViewBindings.findChildViewById(rootView, id);
      if (similarVideosList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_similar_title;
      TextView similarTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_title_cn;
      TextView videoTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleCn == null) {
        break missingId;
      }

      id = R.id.tv_video_title_en;
      TextView videoTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleEn == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded; the cast throws ClassCastException
      // if the given root is not a QMUIWindowInsetLayout.
      return new ActivityVideoDetailBinding((QMUIWindowInsetLayout) rootView, backButton,
          descriptionCard, frameLayout, playButton, videoCover, similarVideosList, topBar,
          headerTitle, similarTitle, videoDescription, videoTitleCn, videoTitleEn);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the entry; if the id cannot be resolved it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws instead of returning, callers never receive a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
