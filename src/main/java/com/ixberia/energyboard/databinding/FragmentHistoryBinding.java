/*
 * Binds the fragment_history layout, the largest here, exposing sixteen views under a LinearLayout
 * root. These include two warning blocks, each built from a container, an icon and a text, plus
 * the chart, list, selection, scale and scroll views around them. inflate builds the tree and
 * passes its root to bind, or callers bind an existing tree. bind checks every id in a fixed order
 * and throws NullPointerException naming the first missing one. A holder therefore exists only
 * when all sixteen were found.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbBarChart;
import com.ixberia.energyboard.components.EbDateSelectView;
import com.ixberia.energyboard.components.EbLoadingSpinner;
import com.ixberia.energyboard.components.EbPieCharts;
import com.ixberia.energyboard.components.EbScaleView;
import com.ixberia.energyboard.components.EbServiceTypeView;
import com.ixberia.energyboard.components.EbTextView;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot. This is a different view from the rootLayout
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The disclaimer warning container. Its icon and text are found by their own ids beneath the
   * root, not through this container.
   */
  @NonNull
  public final RelativeLayout consDisclaimerWarning;

  @NonNull
  public final ImageView consDisclaimerWarningIcon;

  @NonNull
  public final EbTextView consDisclaimerWarningText;

  /**
   * The container of the second warning block, with its icon and text again held in separate
   * fields.
   */
  @NonNull
  public final RelativeLayout consNoconsWarning;

  @NonNull
  public final ImageView consNoconsWarningIcon;

  @NonNull
  public final EbTextView consNoconsWarningText;

  /**
   * The view under this id must be an EbServiceTypeView, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EbServiceTypeView historyBranchTabMenu;

  @NonNull
  public final EbBarChart historyChart;

  /**
   * A plain ListView; any adapter it needs is set elsewhere, since bind only locates it.
   */
  @NonNull
  public final ListView historyChartListview;

  @NonNull
  public final EbDateSelectView historyDateSelect;

  @NonNull
  public final EbPieCharts historyPieCharts;

  @NonNull
  public final EbScaleView historyScale;

  /**
   * The id imageContainerView also appears in the dashboard layout. Each binding searches only
   * beneath its own root, so the two lookups do not meet.
   */
  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final Button objectViewButton;

  /**
   * A RelativeLayout found by id beneath the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Parameters follow the same order in which bind finds the views. Private, so instances come
   * only from bind.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout consDisclaimerWarning, @NonNull ImageView consDisclaimerWarningIcon,
      @NonNull EbTextView consDisclaimerWarningText, @NonNull RelativeLayout consNoconsWarning,
      @NonNull ImageView consNoconsWarningIcon, @NonNull EbTextView consNoconsWarningText,
      @NonNull EbServiceTypeView historyBranchTabMenu, @NonNull EbBarChart historyChart,
      @NonNull ListView historyChartListview, @NonNull EbDateSelectView historyDateSelect,
      @NonNull EbPieCharts historyPieCharts, @NonNull EbScaleView historyScale,
      @NonNull EbLoadingSpinner imageContainerView, @NonNull ScrollView mainScrollView,
      @NonNull Button objectViewButton, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.consDisclaimerWarning = consDisclaimerWarning;
    this.consDisclaimerWarningIcon = consDisclaimerWarningIcon;
    this.consDisclaimerWarningText = consDisclaimerWarningText;
    this.consNoconsWarning = consNoconsWarning;
    this.consNoconsWarningIcon = consNoconsWarningIcon;
    this.consNoconsWarningText = consNoconsWarningText;
    this.historyBranchTabMenu = historyBranchTabMenu;
    this.historyChart = historyChart;
    this.historyChartListview = historyChartListview;
    this.historyDateSelect = historyDateSelect;
    this.historyPieCharts = historyPieCharts;
    this.historyScale = historyScale;
    this.imageContainerView = imageContainerView;
    this.mainScrollView = mainScrollView;
    this.objectViewButton = objectViewButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. The root is added by hand below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with id set to that view's id.
    int id;
    // The successful path returns inside this block, so the statements after it run only after a
    // break.
    missingId: {
      id = R.id.cons_disclaimer_warning;
      // Returns null when no view beneath rootView has this id. Because this is the first lookup,
      // a missing disclaimer container is reported ahead of every other missing view.
      RelativeLayout consDisclaimerWarning = ViewBindings.findChildViewById(rootView, id);
      if (consDisclaimerWarning == null) {
        break missingId;
      }

      id = R.id.cons_disclaimer_warning_icon;
      // The icon and text are looked up from rootView, not from the container just found, so they
      // only need to exist somewhere beneath the root.
      ImageView consDisclaimerWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (consDisclaimerWarningIcon == null) {
        break missingId;
      }

      id = R.id.cons_disclaimer_warning_text;
      EbTextView consDisclaimerWarningText = ViewBindings.findChildViewById(rootView, id);
      if (consDisclaimerWarningText == null) {
        break missingId;
      }

      id = R.id.cons_nocons_warning;
      RelativeLayout consNoconsWarning = ViewBindings.findChildViewById(rootView, id);
      if (consNoconsWarning == null) {
        break missingId;
      }

      id = R.id.cons_nocons_warning_icon;
      ImageView consNoconsWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (consNoconsWarningIcon == null) {
        break missingId;
      }

      id = R.id.cons_nocons_warning_text;
      EbTextView consNoconsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (consNoconsWarningText == null) {
        break missingId;
      }

      id = R.id.history_branch_tab_menu;
      EbServiceTypeView historyBranchTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (historyBranchTabMenu == null) {
        break missingId;
      }

      id = R.id.history_chart;
      EbBarChart historyChart = ViewBindings.findChildViewById(rootView, id);
      if (historyChart == null) {
        break missingId;
      }

      id = R.id.history_chart_listview;
      ListView historyChartListview = ViewBindings.findChildViewById(rootView, id);
      if (historyChartListview == null) {
        break missingId;
      }

      id = R.id.history_date_select;
      EbDateSelectView historyDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (historyDateSelect == null) {
        break missingId;
      }

      id = R.id.history_pie_charts;
      EbPieCharts historyPieCharts = ViewBindings.findChildViewById(rootView, id);
      if (historyPieCharts == null) {
        break missingId;
      }

      id = R.id.history_scale;
      EbScaleView historyScale = ViewBindings.findChildViewById(rootView, id);
      if (historyScale == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      // Uses the same id name as the dashboard binding. The match is resolved beneath this
      // rootView only.
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.object_view_button;
      Button objectViewButton = ViewBindings.findChildViewById(rootView, id);
      if (objectViewButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // The last lookup, so rootLayout is named in the message only when every earlier id was
      // found.
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, consDisclaimerWarning,
          consDisclaimerWarningIcon, consDisclaimerWarningText, consNoconsWarning,
          consNoconsWarningIcon, consNoconsWarningText, historyBranchTabMenu, historyChart,
          historyChartListview, historyDateSelect, historyPieCharts, historyScale,
          imageContainerView, mainScrollView, objectViewButton, rootLayout);
    }
    // For example, if all six warning views are found but history_branch_tab_menu is absent, the
    // message names that id even if history_chart is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
