/*
 * Binds the item_daily_quote layout, whose root is a CardView rather than a ConstraintLayout.
 * Inside the root are a second CardView, an image, and text views for a quote's title, content and
 * date. bind resolves the five children in order and throws on the first absent one. getRoot is
 * typed as CardView to match the root.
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

public final class ItemDailyQuoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A second CardView, distinct from the root, bound from cv_quote_image as a field of its own
   * alongside quoteImage.
   */
  @NonNull
  public final CardView quoteImageCard;

  @NonNull
  public final ImageView quoteImage;

  @NonNull
  public final TextView quoteContent;

  @NonNull
  public final TextView quoteDate;

  @NonNull
  public final TextView quoteTitle;

  private ItemDailyQuoteBinding(@NonNull CardView rootView, @NonNull CardView quoteImageCard,
      @NonNull ImageView quoteImage, @NonNull TextView quoteContent, @NonNull TextView quoteDate,
      @NonNull TextView quoteTitle) {
    this.rootView = rootView;
    this.quoteImageCard = quoteImageCard;
    this.quoteImage = quoteImage;
    this.quoteContent = quoteContent;
    this.quoteDate = quoteDate;
    this.quoteTitle = quoteTitle;
  }

  /**
   * Narrowed to CardView, so callers can use card methods on the root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself; parent only contributes layout
    // params unless attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.item_daily_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyQuoteBinding bind(@NonNull View rootView) {
    int id;
    // Order is cv_quote_image, iv_quote_image, tv_quote_content, tv_quote_date, tv_quote_title. A
    // missing image card stops the search before the image or any text view is checked.
    missingId: {
      id = R.id.cv_quote_image;
      CardView quoteImageCard = ViewBindings.findChildViewById(rootView, id);
      if (quoteImageCard == null) {
        break missingId;
      }

      id = R.id.iv_quote_image;
      ImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      id = R.id.tv_quote_content;
      TextView quoteContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent == null) {
        break missingId;
      }

      id = R.id.tv_quote_date;
      TextView quoteDate = ViewBindings.findChildViewById(rootView, id);
      if (quoteDate == null) {
        break missingId;
      }

      id = R.id.tv_quote_title;
      TextView quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      // The cast is to CardView, not ConstraintLayout. bind therefore rejects a root of any other
      // type with ClassCastException.
      return new ItemDailyQuoteBinding((CardView) rootView, quoteImageCard, quoteImage, quoteContent,
          quoteDate, quoteTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
