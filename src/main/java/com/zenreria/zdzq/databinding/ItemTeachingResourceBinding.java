/*
 * Wraps the item_teaching_resource layout, whose root is a CardView holding a second CardView, an
 * image, and title and description texts. inflate creates the tree and passes it to bind, which
 * looks up the four children in order. bind throws on the first one missing, so a returned binding
 * has every field set. bind can also be called directly on a view that already exists.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;

public final class ItemTeachingResourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by the cv_resource_image id among the root's children, so it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final CardView resourceCard;

  @NonNull
  public final ImageView resourceImage;

  @NonNull
  public final TextView resourceDescription;

  @NonNull
  public final TextView resourceTitle;

  private ItemTeachingResourceBinding(@NonNull CardView rootView, @NonNull CardView resourceCard,
      @NonNull ImageView resourceImage, @NonNull TextView resourceDescription,
      @NonNull TextView resourceTitle) {
    this.rootView = rootView;
    this.resourceCard = resourceCard;
    this.resourceImage = resourceImage;
    this.resourceDescription = resourceDescription;
    this.resourceTitle = resourceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachingResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachingResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens just when the flag is true, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teaching_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachingResourceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cv_resource_image;
      CardView resourceCard = ViewBindings.findChildViewById(rootView, id);
      if (resourceCard == null) {
        break missingId;
      }

      // Each lookup overwrites id before testing, so after a break id names exactly the absent
      // view. For example, a missing title leaves id at tv_resource_title after the three earlier
      // lookups succeeded.
      id = R.id.iv_resource_image;
      ImageView resourceImage = ViewBindings.findChildViewById(rootView, id);
      if (resourceImage == null) {
        break missingId;
      }

      id = R.id.tv_resource_description;
      TextView resourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (resourceDescription == null) {
        break missingId;
      }

      id = R.id.tv_resource_title;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView or the cast throws, whatever children were found.
      return new ItemTeachingResourceBinding((CardView) rootView, resourceCard, resourceImage,
          resourceDescription, resourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
