/*
 * Binds the network error layout. inflate builds R.layout.network_error and hands it to bind,
 * which looks up the image and the two EbTextView children by id and stops at the first one
 * missing. The root must be a ConstraintLayout and is held both as rootView and as networkError.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbTextView;

public final class NetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final EbTextView errorTextView;

  @NonNull
  public final EbTextView errormsgTextView;

  /**
   * Same object as the root view, not a separate child, because bind takes it from the cast root
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout networkError;

  private NetworkErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorImageView,
      @NonNull EbTextView errorTextView, @NonNull EbTextView errormsgTextView,
      @NonNull ConstraintLayout networkError) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorTextView = errorTextView;
    this.errormsgTextView = errormsgTextView;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here whatever the flag says; parent only supplies layout params, and a
    // true flag adds the view by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Checks run image, title, then message, and only the first missing one is reported.
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      EbTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.errormsgTextView;
      EbTextView errormsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errormsgTextView == null) {
        break missingId;
      }

      // The root is used directly, since findChildViewById searches only below rootView and would
      // not return the root itself.
      ConstraintLayout networkError = (ConstraintLayout) rootView;

      return new NetworkErrorBinding((ConstraintLayout) rootView, errorImageView, errorTextView,
          errormsgTextView, networkError);
    }
    // getResourceName turns the numeric id of the failed lookup into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
