/*
 * Gives typed access to the branches grid and its title from eb_dashboard_branches, using a
 * caller-supplied parent as the root. inflate adds the layout's views into that parent, then bind
 * finds the GridView and title by ID within it. If either is missing, a NullPointerException
 * naming that ID is thrown.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class EbDashboardBranchesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView dashboardBranchesGridview;

  @NonNull
  public final TextView dashboardGridviewTitle;

  private EbDashboardBranchesBinding(@NonNull View rootView,
      @NonNull GridView dashboardBranchesGridview, @NonNull TextView dashboardGridviewTitle) {
    this.rootView = rootView;
    this.dashboardBranchesGridview = dashboardBranchesGridview;
    this.dashboardGridviewTitle = dashboardGridviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EbDashboardBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the layout's views into it, and binding then runs
    // against the parent itself.
    inflater.inflate(R.layout.eb_dashboard_branches, parent);
    return bind(parent);
  }

  @NonNull
  public static EbDashboardBranchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The grid is looked up before the title, so if both are missing the message names
    // dashboard_branches_gridview.
    missingId: {
      id = R.id.dashboard_branches_gridview;
      GridView dashboardBranchesGridview = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardBranchesGridview == null) {
        break missingId;
      }

      id = R.id.dashboard_gridview_title;
      TextView dashboardGridviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardGridviewTitle == null) {
        break missingId;
      }

      // The root is the unconverted parent View, so getRoot returns the container passed to
      // inflate.
      return new EbDashboardBranchesBinding(rootView, dashboardBranchesGridview,
          dashboardGridviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
