/*
 * Binds the live-data fragment layout to typed, final references to a loading spinner, a chart, a
 * button and a relative layout. Both inflate overloads create the layout and hand its root to
 * bind. bind finds the four child views in a fixed order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbBarChart;
import com.ixberia.energyboard.components.EbLoadingSpinner;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final EbBarChart livedataLinechart;

  @NonNull
  public final Button objectViewButton;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Reachable only from bind, so every field it sets was found in the tree.
   */
  private FragmentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull EbLoadingSpinner imageContainerView, @NonNull EbBarChart livedataLinechart,
      @NonNull Button objectViewButton, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imageContainerView = imageContainerView;
    this.livedataLinechart = livedataLinechart;
    this.objectViewButton = objectViewButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the return value, and the parent,
    // when present, still shapes its layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw only when a lookup
    // returned null.
    missingId: {
      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.livedata_linechart;
      EbBarChart livedataLinechart = ViewBindings.findChildViewById(rootView, id);
      if (livedataLinechart == null) {
        break missingId;
      }

      id = R.id.object_view_button;
      Button objectViewButton = ViewBindings.findChildViewById(rootView, id);
      if (objectViewButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new FragmentLiveBinding((LinearLayout) rootView, imageContainerView, livedataLinechart,
          objectViewButton, rootLayout);
    }
    // id still holds the lookup that failed. If imageContainerView is found but livedata_linechart
    // is not, the message carries the resource name of livedata_linechart and the last two ids are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
