/*
 * Binds the eb_pie_charts layout: two PieChart views from the MPAndroidChart library, each with a
 * title TextView, under a LinearLayout root. The inflate overloads create the tree and delegate to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up the four children in a
 * fixed order, then either builds the holder or throws, naming the first id it could not find.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.github.mikephil.charting.charts.PieChart;

public final class EbPieChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The left and right charts are separate instances, each paired with the title field for the
   * same side.
   */
  @NonNull
  public final PieChart ebPieChartLeft;

  @NonNull
  public final PieChart ebPieChartRight;

  @NonNull
  public final TextView ebPieChartTitleLeft;

  @NonNull
  public final TextView ebPieChartTitleRight;

  private EbPieChartsBinding(@NonNull LinearLayout rootView, @NonNull PieChart ebPieChartLeft,
      @NonNull PieChart ebPieChartRight, @NonNull TextView ebPieChartTitleLeft,
      @NonNull TextView ebPieChartTitleRight) {
    this.rootView = rootView;
    this.ebPieChartLeft = ebPieChartLeft;
    this.ebPieChartRight = ebPieChartRight;
    this.ebPieChartTitleLeft = ebPieChartTitleLeft;
    this.ebPieChartTitleRight = ebPieChartTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbPieChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbPieChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and parent is used only for its layout params. It is added by
    // hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.eb_pie_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbPieChartsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.eb_pie_chart_left;
      // Returns null when no view beneath rootView has this id. That null triggers the break that
      // leads to the exception.
      PieChart ebPieChartLeft = ViewBindings.findChildViewById(rootView, id);
      if (ebPieChartLeft == null) {
        break missingId;
      }

      id = R.id.eb_pie_chart_right;
      PieChart ebPieChartRight = ViewBindings.findChildViewById(rootView, id);
      if (ebPieChartRight == null) {
        break missingId;
      }

      id = R.id.eb_pie_chart_title_left;
      TextView ebPieChartTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ebPieChartTitleLeft == null) {
        break missingId;
      }

      id = R.id.eb_pie_chart_title_right;
      TextView ebPieChartTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ebPieChartTitleRight == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new EbPieChartsBinding((LinearLayout) rootView, ebPieChartLeft, ebPieChartRight,
          ebPieChartTitleLeft, ebPieChartTitleRight);
    }
    // For example, if both charts are found but eb_pie_chart_title_left is absent, that id is
    // named even when the right title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
