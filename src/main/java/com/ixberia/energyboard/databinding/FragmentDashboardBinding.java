/*
 * Binds the fragment_dashboard layout, exposing its charts, grid, spinner, nested layout, button
 * and texts as typed fields under a LinearLayout root. Callers either use inflate, which builds
 * the tree and passes its root to bind, or call bind on a tree they already have. getRoot then
 * yields the view to display. bind checks the ids in a fixed order and throws NullPointerException
 * naming the first one missing, so a holder exists only when every required view was found.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbBarChart;
import com.ixberia.energyboard.components.EbDashboardBranches;
import com.ixberia.energyboard.components.EbLoadingSpinner;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot. This is a different view from the rootLayout
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbBarChart dashboardBarchart;

  @NonNull
  public final EbDashboardBranches dashboardBranches;

  @NonNull
  public final GridView dashboardGridview;

  /**
   * The view under this id must be an EbLoadingSpinner. If another class sits there, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EbLoadingSpinner imageContainerView;

  /**
   * A RelativeLayout found by id beneath the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button subjectViewButton;

  @NonNull
  public final TextView textDashboardDate;

  @NonNull
  public final TextView textDashboardTitle;

  /**
   * Private, so only bind creates instances, and only after all eight lookups succeeded.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull EbBarChart dashboardBarchart, @NonNull EbDashboardBranches dashboardBranches,
      @NonNull GridView dashboardGridview, @NonNull EbLoadingSpinner imageContainerView,
      @NonNull RelativeLayout rootLayout, @NonNull Button subjectViewButton,
      @NonNull TextView textDashboardDate, @NonNull TextView textDashboardTitle) {
    this.rootView = rootView;
    this.dashboardBarchart = dashboardBarchart;
    this.dashboardBranches = dashboardBranches;
    this.dashboardGridview = dashboardGridview;
    this.imageContainerView = imageContainerView;
    this.rootLayout = rootLayout;
    this.subjectViewButton = subjectViewButton;
    this.textDashboardDate = textDashboardDate;
    this.textDashboardTitle = textDashboardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. The root is added by hand below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // The successful path returns inside this block. The two statements after it run only after a
    // break.
    missingId: {
      id = R.id.dashboard_barchart;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // the id is absent.
      EbBarChart dashboardBarchart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBarchart == null) {
        break missingId;
      }

      id = R.id.dashboard_branches;
      EbDashboardBranches dashboardBranches = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBranches == null) {
        break missingId;
      }

      id = R.id.dashboard_gridview;
      GridView dashboardGridview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGridview == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subject_view_button;
      Button subjectViewButton = ViewBindings.findChildViewById(rootView, id);
      if (subjectViewButton == null) {
        break missingId;
      }

      id = R.id.text_dashboard_date;
      TextView textDashboardDate = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardDate == null) {
        break missingId;
      }

      id = R.id.text_dashboard_title;
      TextView textDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentDashboardBinding((LinearLayout) rootView, dashboardBarchart,
          dashboardBranches, dashboardGridview, imageContainerView, rootLayout, subjectViewButton,
          textDashboardDate, textDashboardTitle);
    }
    // For example, if the barchart, branches and grid view are found but imageContainerView is
    // not, the message names imageContainerView even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
