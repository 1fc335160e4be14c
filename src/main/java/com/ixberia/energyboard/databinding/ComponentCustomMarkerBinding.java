/*
 * Gives typed access to the views of the component_custom_marker layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the five required children by ID and builds the binding, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class ComponentCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RelativeLayout tvLine;

  @NonNull
  public final TextView tvTitle;

  private ComponentCustomMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull TextView tvColor, @NonNull TextView tvContent,
      @NonNull RelativeLayout tvLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.tvColor = tvColor;
    this.tvContent = tvContent;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the layout's root
    // rather than the parent; it is added manually only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order contentWrapper, tvColor, tvContent, tvLine, tvTitle, and the id
    // left when the block breaks is the one reported; if only tvLine is missing, tvTitle is never
    // searched.
    missingId: {
      id = R.id.contentWrapper;
      LinearLayout contentWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLine;
      RelativeLayout tvLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ComponentCustomMarkerBinding((RelativeLayout) rootView, contentWrapper, tvColor,
          tvContent, tvLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
