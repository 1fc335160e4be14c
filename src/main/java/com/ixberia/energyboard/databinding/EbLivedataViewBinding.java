/*
 * Gives typed access to the views that the eb_livedata_view layout adds into a caller's container:
 * a page indicator, a title text and a pager. The only inflate path inflates straight into parent
 * and then binds parent itself, so getRoot returns the container the caller passed in. bind finds
 * the three children by id in a fixed order and throws on the first one that is absent.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbTextView;
import com.ixberia.energyboard.components.MyViewPager2;

import me.relex.circleindicator.CircleIndicator;

public final class EbLivedataViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. Through inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleIndicator pageControl;

  @NonNull
  public final EbTextView textLivedataTitle;

  @NonNull
  public final MyViewPager2 viewpager;

  private EbLivedataViewBinding(@NonNull View rootView, @NonNull CircleIndicator pageControl,
      @NonNull EbTextView textLivedataTitle, @NonNull MyViewPager2 viewpager) {
    this.rootView = rootView;
    this.pageControl = pageControl;
    this.textLivedataTitle = textLivedataTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EbLivedataViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required here, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views become
    // descendants of parent.
    inflater.inflate(R.layout.eb_livedata_view, parent);
    // Binding parent works because the newly added views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static EbLivedataViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.pageControl;
      CircleIndicator pageControl = ViewBindings.findChildViewById(rootView, id);
      if (pageControl == null) {
        break missingId;
      }

      id = R.id.text_livedata_title;
      EbTextView textLivedataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLivedataTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MyViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // There is no cast here, so any View that holds the three ids can serve as the root.
      return new EbLivedataViewBinding(rootView, pageControl, textLivedataTitle, viewpager);
    }
    // Names the first id not found, checked in the order pageControl, text_livedata_title,
    // viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
