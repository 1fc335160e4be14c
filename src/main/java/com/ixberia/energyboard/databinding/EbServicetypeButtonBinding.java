/*
 * Binds the eb_servicetype_button layout, whose root view is itself the button, so no child lookup
 * by id takes place. bind casts the given view to AppCompatButton and stores that one object both
 * as the private root and as the public button field.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.ixberia.energyboard.R;

public final class EbServicetypeButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * The same object as rootView, exposed under a public button field.
   */
  @NonNull
  public final AppCompatButton ebSerivceTypeButton;

  private EbServicetypeButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton ebSerivceTypeButton) {
    this.rootView = rootView;
    this.ebSerivceTypeButton = ebSerivceTypeButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EbServicetypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbServicetypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eb_servicetype_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbServicetypeButtonBinding bind(@NonNull View rootView) {
    // Fails at once with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not an AppCompatButton.
    AppCompatButton ebSerivceTypeButton = (AppCompatButton) rootView;

    return new EbServicetypeButtonBinding((AppCompatButton) rootView, ebSerivceTypeButton);
  }
}
