/*
 * Gives typed access to the views of the activity_webview layout, including a nested binding for
 * the included network-error subtree. Both inflate overloads end in bind, which finds each
 * required child by ID and hands them to the private constructor. bind can also be called alone on
 * a view that was inflated elsewhere. If a child is missing, bind throws a NullPointerException
 * that names it, so any instance it returns has every field set.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbLoadingSpinner;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EbLoadingSpinner imageContainerView;

  /**
   * A nested binding rather than a view, because the networkError child is passed through
   * NetworkErrorBinding.bind before being stored.
   */
  @NonNull
  public final NetworkErrorBinding networkError;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final WebView webview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull LinearLayout content, @NonNull EbLoadingSpinner imageContainerView,
      @NonNull NetworkErrorBinding networkError, @NonNull TextView pageName,
      @NonNull RelativeLayout rootLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.imageContainerView = imageContainerView;
    this.networkError = networkError;
    this.pageName = pageName;
    this.rootLayout = rootLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and bind gets the
    // layout's own root; attaching happens below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view in this
    // order; if back_button is found but content is not, the exception names content and nothing
    // after it is looked up.
    missingId: {
      id = R.id.back_button;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = (EbLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      NetworkErrorBinding binding_networkError = NetworkErrorBinding.bind(networkError);

      id = R.id.page_name;
      TextView pageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup succeeded.
      return new ActivityWebviewBinding((LinearLayout) rootView, backButton, content,
          imageContainerView, binding_networkError, pageName, rootLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
