/*
 * Binds the activity_subjects layout, whose root is a RelativeLayout, to typed fields for the back
 * button, search field, loading spinner and customer list. inflate creates the views from the
 * layout, and bind checks that all four exist before building the instance, so callers can use
 * every field without null checks. When a view is missing, bind throws a NullPointerException
 * naming the resource of the first absent id.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbLoadingSpinner;

/**
 * Binding for R.layout.activity_subjects: the back button, the search field, the customer list and
 * the loading spinner.
 */
public final class ActivitySubjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ListView subjectListview;

  private ActivitySubjectsBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull EbLoadingSpinner imageContainerView, @NonNull EditText searchText,
      @NonNull ListView subjectListview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageContainerView = imageContainerView;
    this.searchText = searchText;
    this.subjectListview = subjectListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ parameters from the XML are dropped, since there is no
    // container to create them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by calling addView afterwards, not by the inflater. If the flag
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: back_button, imageContainerView, search_text and
    // subject_listview are checked in turn. The first null ends the block with id still holding
    // that view's id.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.subject_listview;
      ListView subjectListview = ViewBindings.findChildViewById(rootView, id);
      if (subjectListview == null) {
        break missingId;
      }

      // A rootView of any type other than RelativeLayout throws ClassCastException on this cast.
      return new ActivitySubjectsBinding((RelativeLayout) rootView, backButton,
          imageContainerView, searchText, subjectListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
