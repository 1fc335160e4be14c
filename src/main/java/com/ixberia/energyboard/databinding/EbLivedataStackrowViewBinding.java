/*
 * Wraps the eb_livedata_stackrow_view layout in a holder whose final fields point at its views
 * after a single lookup pass. Both inflate overloads build the view tree and pass its root to
 * bind. Callers can also call bind directly on a tree they inflated themselves. bind finds each
 * child by id, wraps the two nested items in their own DashboardGridviewItemBinding, and hands
 * everything to the private constructor. The root must be a LinearLayout, because bind casts it.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbTextView;

public final class EbLivedataStackrowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a raw View, so the views inside the left item are reached
   * through its own fields.
   */
  @NonNull
  public final DashboardGridviewItemBinding liveDataLeftItem;

  @NonNull
  public final DashboardGridviewItemBinding liveDataRightItem;

  @NonNull
  public final ImageView liveTickImg;

  @NonNull
  public final LinearLayout liveTickRow;

  @NonNull
  public final EbTextView liveTickTitle;

  @NonNull
  public final EbTextView liveTickTxt;

  @NonNull
  public final EbTextView objectName;

  /**
   * Private, so an instance only comes from bind after every required view has been found.
   */
  private EbLivedataStackrowViewBinding(@NonNull LinearLayout rootView,
      @NonNull DashboardGridviewItemBinding liveDataLeftItem,
      @NonNull DashboardGridviewItemBinding liveDataRightItem, @NonNull ImageView liveTickImg,
      @NonNull LinearLayout liveTickRow, @NonNull EbTextView liveTickTitle,
      @NonNull EbTextView liveTickTxt, @NonNull EbTextView objectName) {
    this.rootView = rootView;
    this.liveDataLeftItem = liveDataLeftItem;
    this.liveDataRightItem = liveDataRightItem;
    this.liveTickImg = liveTickImg;
    this.liveTickRow = liveTickRow;
    this.liveTickTitle = liveTickTitle;
    this.liveTickTxt = liveTickTxt;
    this.objectName = objectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received: the freshly inflated root, or whatever view a
    // caller passed to bind.
    return rootView;
  }

  @NonNull
  public static EbLivedataStackrowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbLivedataStackrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The add below happens by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.eb_livedata_stackrow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbLivedataStackrowViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // A successful pass returns from inside this block, so the two lines after it run only after a
    // break.
    missingId: {
      id = R.id.liveDataLeftItem;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // The result takes the type of the variable it is assigned to.
      View liveDataLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (liveDataLeftItem == null) {
        break missingId;
      }
      // The nested item is bound as soon as it is found, so this call runs before any of the
      // lookups that follow.
      DashboardGridviewItemBinding binding_liveDataLeftItem = DashboardGridviewItemBinding.bind(liveDataLeftItem);

      id = R.id.liveDataRightItem;
      View liveDataRightItem = ViewBindings.findChildViewById(rootView, id);
      if (liveDataRightItem == null) {
        break missingId;
      }
      DashboardGridviewItemBinding binding_liveDataRightItem = DashboardGridviewItemBinding.bind(liveDataRightItem);

      id = R.id.liveTickImg;
      ImageView liveTickImg = ViewBindings.findChildViewById(rootView, id);
      if (liveTickImg == null) {
        break missingId;
      }

      id = R.id.liveTickRow;
      LinearLayout liveTickRow = ViewBindings.findChildViewById(rootView, id);
      if (liveTickRow == null) {
        break missingId;
      }

      id = R.id.liveTickTitle;
      EbTextView liveTickTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTickTitle == null) {
        break missingId;
      }

      id = R.id.liveTickTxt;
      EbTextView liveTickTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveTickTxt == null) {
        break missingId;
      }

      id = R.id.object_name;
      EbTextView objectName = ViewBindings.findChildViewById(rootView, id);
      if (objectName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new EbLivedataStackrowViewBinding((LinearLayout) rootView, binding_liveDataLeftItem,
          binding_liveDataRightItem, liveTickImg, liveTickRow, liveTickTitle, liveTickTxt,
          objectName);
    }
    // id holds the first id, in lookup order, that was not found. For example, if both items are
    // found but liveTickImg is absent, the message names liveTickImg even if liveTickTxt is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
