/*
 * Binds the object list row layout. inflate builds R.layout.object_view_item and passes it to
 * bind. bind finds six child views by id in order (branch_layout, category, check_button,
 * description, label, object_button) and stops at the first missing one. The root must be a
 * LinearLayout; it is held both as rootView and as objectRow, so those two fields point at one
 * view.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class ObjectViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final TextView category;

  /**
   * Declared as ImageView, so the view with id check_button must be one, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  /**
   * A child LinearLayout found by id, distinct from the row root held in objectRow.
   */
  @NonNull
  public final LinearLayout objectButton;

  @NonNull
  public final LinearLayout objectRow;

  private ObjectViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout branchLayout, @NonNull TextView category,
      @NonNull ImageView checkButton, @NonNull TextView description, @NonNull TextView label,
      @NonNull LinearLayout objectButton, @NonNull LinearLayout objectRow) {
    this.rootView = rootView;
    this.branchLayout = branchLayout;
    this.category = category;
    this.checkButton = checkButton;
    this.description = description;
    this.label = label;
    this.objectButton = objectButton;
    this.objectRow = objectRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only shapes its layout params, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.object_view_item, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // For example, if label is absent, id equals R.id.label at the break, and the object_button
    // lookup is skipped.
    missingId: {
      id = R.id.branch_layout;
      LinearLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // The search is confined to this row's subtree, so ids such as description that other row
      // layouts also use resolve to this row's own views.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.object_button;
      LinearLayout objectButton = ViewBindings.findChildViewById(rootView, id);
      if (objectButton == null) {
        break missingId;
      }

      // Taken from the cast root, not by lookup, because findChildViewById searches only the
      // children of rootView.
      LinearLayout objectRow = (LinearLayout) rootView;

      return new ObjectViewItemBinding((LinearLayout) rootView, branchLayout, category, checkButton,
          description, label, objectButton, objectRow);
    }
    // Gives a name such as "com.ixberia.energyboard:id/check_button" for the message instead of
    // the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding entirely, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
