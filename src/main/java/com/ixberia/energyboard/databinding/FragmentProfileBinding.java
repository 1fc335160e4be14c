/*
 * Gives typed access to the profile fragment layout: an avatar image, a title text, a loading
 * spinner, a relative layout and twelve EbButton entries. Both inflate overloads create the layout
 * and pass its root to bind. bind resolves all sixteen child views by id, one after another in a
 * fixed order, and stops at the first one it cannot find. It then throws with that view's resource
 * name, so a binding exists only when the whole layout matches. Fields are final and assigned
 * once, so a binding stays tied to the tree it was built from.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbButton;
import com.ixberia.energyboard.components.EbLoadingSpinner;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * The button fields share the EbButton type, so a lookup finding a view of another type under
   * one of these ids is not guarded here.
   */
  @NonNull
  public final EbButton benButton;

  @NonNull
  public final EbButton caretakerObjectButton;

  @NonNull
  public final EbButton contactButton;

  @NonNull
  public final EbButton currentObjectsButton;

  @NonNull
  public final EbButton dataProtectionButton;

  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final EbButton logoutButton;

  @NonNull
  public final EbButton notificationSettingsButton;

  @NonNull
  public final EbButton notificationsButton;

  @NonNull
  public final EbButton ownerObjectButton;

  @NonNull
  public final EbButton pastObjectButton;

  @NonNull
  public final EbButton paymentDataButton;

  @NonNull
  public final EbButton personalDataButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textDashboardTitle;

  /**
   * Private constructor with seventeen arguments in the same order bind resolves them. Only bind
   * calls it, after each lookup returned non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull EbButton benButton, @NonNull EbButton caretakerObjectButton,
      @NonNull EbButton contactButton, @NonNull EbButton currentObjectsButton,
      @NonNull EbButton dataProtectionButton, @NonNull EbLoadingSpinner imageContainerView,
      @NonNull EbButton logoutButton, @NonNull EbButton notificationSettingsButton,
      @NonNull EbButton notificationsButton, @NonNull EbButton ownerObjectButton,
      @NonNull EbButton pastObjectButton, @NonNull EbButton paymentDataButton,
      @NonNull EbButton personalDataButton, @NonNull RelativeLayout rootLayout,
      @NonNull TextView textDashboardTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.benButton = benButton;
    this.caretakerObjectButton = caretakerObjectButton;
    this.contactButton = contactButton;
    this.currentObjectsButton = currentObjectsButton;
    this.dataProtectionButton = dataProtectionButton;
    this.imageContainerView = imageContainerView;
    this.logoutButton = logoutButton;
    this.notificationSettingsButton = notificationSettingsButton;
    this.notificationsButton = notificationsButton;
    this.ownerObjectButton = ownerObjectButton;
    this.pastObjectButton = pastObjectButton;
    this.paymentDataButton = paymentDataButton;
    this.personalDataButton = personalDataButton;
    this.rootLayout = rootLayout;
    this.textDashboardTitle = textDashboardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent. The parent, if non-null, still provides layout params. Attaching is then done by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block, jumping past the return to the throw with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The lookups run in the declared order and stop at the first miss. For example, if avatar
      // and ben_button are found but caretaker_object_button is not, the exception reports
      // caretaker_object_button, and the thirteen lookups after it never run.
      id = R.id.ben_button;
      EbButton benButton = ViewBindings.findChildViewById(rootView, id);
      if (benButton == null) {
        break missingId;
      }

      id = R.id.caretaker_object_button;
      EbButton caretakerObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (caretakerObjectButton == null) {
        break missingId;
      }

      id = R.id.contact_button;
      EbButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.current_objects_button;
      EbButton currentObjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (currentObjectsButton == null) {
        break missingId;
      }

      id = R.id.data_protection_button;
      EbButton dataProtectionButton = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionButton == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.logout_button;
      EbButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.notification_settings_button;
      EbButton notificationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsButton == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      EbButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.owner_object_button;
      EbButton ownerObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerObjectButton == null) {
        break missingId;
      }

      id = R.id.past_object_button;
      EbButton pastObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (pastObjectButton == null) {
        break missingId;
      }

      id = R.id.payment_data_button;
      EbButton paymentDataButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentDataButton == null) {
        break missingId;
      }

      id = R.id.personal_data_button;
      EbButton personalDataButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDataButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_dashboard_title;
      TextView textDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every argument is non-null.
      return new FragmentProfileBinding((LinearLayout) rootView, avatar, benButton,
          caretakerObjectButton, contactButton, currentObjectsButton, dataProtectionButton,
          imageContainerView, logoutButton, notificationSettingsButton, notificationsButton,
          ownerObjectButton, pastObjectButton, paymentDataButton, personalDataButton, rootLayout,
          textDashboardTitle);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
