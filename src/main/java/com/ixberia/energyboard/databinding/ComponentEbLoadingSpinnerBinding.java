/*
 * Gives typed access to the single ImageView of component_eb_loading_spinner. inflate adds the
 * layout's views into the given parent and binds against that parent, so the parent becomes the
 * root. bind throws a NullPointerException naming eb_spinner if that view is not found.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class ComponentEbLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ebSpinner;

  private ComponentEbLoadingSpinnerBinding(@NonNull View rootView, @NonNull ImageView ebSpinner) {
    this.rootView = rootView;
    this.ebSpinner = ebSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEbLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent directly.
    inflater.inflate(R.layout.component_eb_loading_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentEbLoadingSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only ID this block can report is eb_spinner.
    missingId: {
      id = R.id.eb_spinner;
      ImageView ebSpinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ebSpinner == null) {
        break missingId;
      }

      return new ComponentEbLoadingSpinnerBinding(rootView, ebSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
