/*
 * Holds typed references to the views of the invoice fragment layout, so callers reach them
 * without doing their own id lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up seven child views by id in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first id it could not find. The fields are
 * final and set once, so one binding always describes one inflated tree.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbBarChart;
import com.ixberia.energyboard.components.EbLoadingSpinner;
import com.ixberia.energyboard.components.EbScrollView;
import com.ixberia.energyboard.components.EbServiceTypeView;

public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbServiceTypeView historyBranchTabMenu;

  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final ListView invoiceDetailListview;

  @NonNull
  public final EbBarChart invoicesChart;

  @NonNull
  public final Button objectViewButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EbScrollView scrollingArea;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * succeeded; every public field is therefore non-null.
   */
  private FragmentInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EbServiceTypeView historyBranchTabMenu,
      @NonNull EbLoadingSpinner imageContainerView, @NonNull ListView invoiceDetailListview,
      @NonNull EbBarChart invoicesChart, @NonNull Button objectViewButton,
      @NonNull RelativeLayout rootLayout, @NonNull EbScrollView scrollingArea) {
    this.rootView = rootView;
    this.historyBranchTabMenu = historyBranchTabMenu;
    this.imageContainerView = imageContainerView;
    this.invoiceDetailListview = invoiceDetailListview;
    this.invoicesChart = invoicesChart;
    this.objectViewButton = objectViewButton;
    this.rootLayout = rootLayout;
    this.scrollingArea = scrollingArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params for it. When attachToParent is true the root
    // is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and reaches the
    // throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.history_branch_tab_menu;
      EbServiceTypeView historyBranchTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (historyBranchTabMenu == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.invoice_detail_listview;
      ListView invoiceDetailListview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailListview == null) {
        break missingId;
      }

      id = R.id.invoices_chart;
      EbBarChart invoicesChart = ViewBindings.findChildViewById(rootView, id);
      if (invoicesChart == null) {
        break missingId;
      }

      id = R.id.object_view_button;
      Button objectViewButton = ViewBindings.findChildViewById(rootView, id);
      if (objectViewButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrolling_area;
      EbScrollView scrollingArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollingArea == null) {
        break missingId;
      }

      return new FragmentInvoiceBinding((LinearLayout) rootView, historyBranchTabMenu,
          imageContainerView, invoiceDetailListview, invoicesChart, objectViewButton, rootLayout,
          scrollingArea);
    }
    // The numeric id becomes its resource name for the message. For example, if the first three
    // lookups succeed and invoices_chart is absent, the exception names invoices_chart, and the
    // three ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
