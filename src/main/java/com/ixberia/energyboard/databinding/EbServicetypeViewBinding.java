/*
 * Wraps the eb_servicetype_view layout with no child fields. inflate adds the layout's views into
 * a required parent, and the binding simply holds that parent as its root.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixberia.energyboard.R;

public final class EbServicetypeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EbServicetypeViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EbServicetypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why parent, not a new view, becomes the
    // root.
    inflater.inflate(R.layout.eb_servicetype_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EbServicetypeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are checked, so bind accepts any non-null view.
    return new EbServicetypeViewBinding(rootView);
  }
}
