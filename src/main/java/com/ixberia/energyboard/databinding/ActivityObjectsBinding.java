/*
 * Gives typed access to the back button and object list of the activity_objects layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up both children
 * by id and throws a NullPointerException naming the first one it cannot find, so a returned
 * instance never holds a null view. getRoot returns the LinearLayout root.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

/**
 * Binding for R.layout.activity_objects: a LinearLayout root with the back button above the object
 * list.
 */
public final class ActivityObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ListView objectListview;

  private ActivityObjectsBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull ListView objectListview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.objectListview = objectListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added to parent by hand only when
    // attachToParent is true. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id keeps the last id tried, so a missing back_button is
    // reported even when the list is missing too.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.object_listview;
      ListView objectListview = ViewBindings.findChildViewById(rootView, id);
      if (objectListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityObjectsBinding((LinearLayout) rootView, backButton, objectListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
