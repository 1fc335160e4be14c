/*
 * Gives typed access to the three date views of component_date_select_view, using a
 * caller-supplied parent as the root. inflate adds the layout's views straight into that parent
 * and then binds against it. bind finds the current, next and previous views by ID, or throws a
 * NullPointerException naming the first one that is missing.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EBGradiantTextView;

public final class ComponentDateSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentDatepicker;

  @NonNull
  public final EBGradiantTextView nextDatepicker;

  @NonNull
  public final EBGradiantTextView prevDatepicker;

  private ComponentDateSelectViewBinding(@NonNull View rootView,
      @NonNull TextView currentDatepicker, @NonNull EBGradiantTextView nextDatepicker,
      @NonNull EBGradiantTextView prevDatepicker) {
    this.rootView = rootView;
    this.currentDatepicker = currentDatepicker;
    this.nextDatepicker = nextDatepicker;
    this.prevDatepicker = prevDatepicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaching needs a real container, so a null parent is rejected here in spite of the @NonNull
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the layout's views into parent, so no
    // separate addView step exists in this class.
    inflater.inflate(R.layout.component_date_select_view, parent);
    // Binds against parent, so getRoot later returns the caller's own container, not a view
    // created by this layout.
    return bind(parent);
  }

  @NonNull
  public static ComponentDateSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is currentDatepicker, nextDatepicker, prevDatepicker, and the id held at the break
    // names the first one not found.
    missingId: {
      id = R.id.currentDatepicker;
      TextView currentDatepicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDatepicker == null) {
        break missingId;
      }

      id = R.id.nextDatepicker;
      EBGradiantTextView nextDatepicker = (EBGradiantTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextDatepicker == null) {
        break missingId;
      }

      id = R.id.prevDatepicker;
      EBGradiantTextView prevDatepicker = (EBGradiantTextView) ViewBindings.findChildViewById(rootView, id);
      if (prevDatepicker == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so bind accepts any root that contains
      // the three IDs.
      return new ComponentDateSelectViewBinding(rootView, currentDatepicker, nextDatepicker,
          prevDatepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
