/*
 * Binds the main navigation layout: inflate creates it and passes its root to bind, which finds
 * the navigation host, the bottom navigation view and the included error view by id. The included
 * view is wrapped in its own NetworkErrorBinding, so its children are reached through that object.
 * The first id not found stops construction with a NullPointerException naming it.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixberia.energyboard.R;

/**
 * Binding for R.layout.activity_main_navigation: the bottom bar, the navigation host and the
 * included network error view. The ConstraintLayout root is also exposed as container.
 */
public final class ActivityMainNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMainNavigation;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Reached as a nested binding rather than a view, so code uses networkError's own fields for the
   * error view's children.
   */
  @NonNull
  public final NetworkErrorBinding networkError;

  private ActivityMainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentActivityMainNavigation,
      @NonNull BottomNavigationView navView, @NonNull NetworkErrorBinding networkError) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentActivityMainNavigation = navHostFragmentActivityMainNavigation;
    this.navView = navView;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as container, so no lookup happens for it and this step cannot
      // fail.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_activity_main_navigation;
      FragmentContainerView navHostFragmentActivityMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMainNavigation == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.networkError;
      // Found as a plain View because only its presence is checked here; the nested binding below
      // gives its contents their types.
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // Built only after the include was found; an exception thrown inside
      // NetworkErrorBinding.bind leaves this method directly, not through the missingId path.
      NetworkErrorBinding binding_networkError = NetworkErrorBinding.bind(networkError);

      return new ActivityMainNavigationBinding((ConstraintLayout) rootView, container,
          navHostFragmentActivityMainNavigation, navView, binding_networkError);
    }
    // id holds the last lookup attempted, which is the one that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
