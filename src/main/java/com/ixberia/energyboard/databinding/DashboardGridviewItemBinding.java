/*
 * Gives typed access to the views of one dashboard_gridview_item: background, icon, label, status
 * indicator, unit and value. The inflate overloads create the item layout and bind its
 * RelativeLayout root. bind resolves the six children by ID and builds the binding, or throws a
 * NullPointerException naming the first missing child. bind can be called on its own for an item
 * view that was already inflated.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class DashboardGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Kept as a plain View, because the lookup for status below is not cast to a narrower type.
   */
  @NonNull
  public final View status;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  private DashboardGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull View status, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.icon = icon;
    this.label = label;
    this.status = status;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes the layout parameters; the root is
    // added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dashboard_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order bgView, icon, label, status, unit, value, and the id left at
    // the break is reported; for example, a missing icon stops before label is looked up.
    missingId: {
      id = R.id.bgView;
      RelativeLayout bgView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Requires the passed root to be a RelativeLayout; another root type makes this cast throw.
      return new DashboardGridviewItemBinding((RelativeLayout) rootView, bgView, icon, label,
          status, unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
