/*
 * Holds typed references to the views of the login layout so callers need not look them up by id.
 * inflate builds the layout from R.layout.activity_login, attaches it to the parent if asked, and
 * hands the root to bind. bind looks up each required child by id in a fixed order and constructs
 * the binding only when every one is found. The first absent id stops the lookup and raises a
 * NullPointerException naming that resource, so a layout that drops or renames any of these ids
 * fails at bind time.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbLoadingSpinner;

/**
 * Typed views of activity_login: the logo, the form in login_container and the loading spinner.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the view it is given to RelativeLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateAccount;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final ImageView faceId;

  /**
   * Looked up under the id imageContainerView and typed as EbLoadingSpinner, so the layout must
   * declare that view with this class.
   */
  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextView loginErrorMessage;

  @NonNull
  public final TextView loginInfoMessage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText twoFactor;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView versionCode;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateAccount, @NonNull Button buttonForgotPassword,
      @NonNull ImageView faceId, @NonNull EbLoadingSpinner imageContainerView,
      @NonNull Button loginButton, @NonNull LinearLayout loginContainer,
      @NonNull TextView loginErrorMessage, @NonNull TextView loginInfoMessage,
      @NonNull ImageView logo, @NonNull EditText password, @NonNull EditText twoFactor,
      @NonNull EditText username, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.buttonCreateAccount = buttonCreateAccount;
    this.buttonForgotPassword = buttonForgotPassword;
    this.faceId = faceId;
    this.imageContainerView = imageContainerView;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginErrorMessage = loginErrorMessage;
    this.loginInfoMessage = loginInfoMessage;
    this.logo = logo;
    this.password = password;
    this.twoFactor = twoFactor;
    this.username = username;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and layout parameters that would come from a parent
    // are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, with id
    // still holding the id that was missing.
    missingId: {
      id = R.id.button_create_account;
      // findChildViewById searches below the root, so views nested inside login_container are
      // found as well.
      Button buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.face_id;
      ImageView faceId = ViewBindings.findChildViewById(rootView, id);
      if (faceId == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_error_message;
      TextView loginErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorMessage == null) {
        break missingId;
      }

      id = R.id.login_info_message;
      TextView loginInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoMessage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.two_factor;
      EditText twoFactor = ViewBindings.findChildViewById(rootView, id);
      if (twoFactor == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed on as the
      // RelativeLayout the layout is expected to have.
      return new ActivityLoginBinding((RelativeLayout) rootView, buttonCreateAccount,
          buttonForgotPassword, faceId, imageContainerView, loginButton, loginContainer,
          loginErrorMessage, loginInfoMessage, logo, password, twoFactor, username, versionCode);
    }
    // getResourceName turns the failed numeric id into its package:type/name form, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
