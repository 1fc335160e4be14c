/*
 * Holds typed references to the views of the invoice details row so callers can fill them without
 * repeated lookups. Either inflate method builds the row from
 * R.layout.invoice_details_listview_item and passes it to bind. bind finds each of the twelve
 * child views by id in a fixed order and stops at the first one that is absent. Only after all are
 * found does bind call the private constructor, so an instance never holds a null view; a missing
 * view ends in a NullPointerException naming that id.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class InvoiceDetailsListviewItemBinding implements ViewBinding {
  /**
   * The inflated row itself; bind casts it to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final ImageView invoicePdf;

  /**
   * Unlike the root, this LinearLayout is a descendant found by id inside the row, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final LinearLayout invoiceRowItem;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private InvoiceDetailsListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateRange, @NonNull TextView description, @NonNull TextView invoiceDate,
      @NonNull TextView invoiceId, @NonNull ImageView invoicePdf,
      @NonNull LinearLayout invoiceRowItem, @NonNull TextView invoiceType, @NonNull TextView label,
      @NonNull TextView status, @NonNull TextView subtitleLabel, @NonNull TextView unit,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.description = description;
    this.invoiceDate = invoiceDate;
    this.invoiceId = invoiceId;
    this.invoicePdf = invoicePdf;
    this.invoiceRowItem = invoiceRowItem;
    this.invoiceType = invoiceType;
    this.label = label;
    this.status = status;
    this.subtitleLabel = subtitleLabel;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailsListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailsListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked; the parent only gives the root layout params
    // suited to it, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.invoice_details_listview_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps root, not parent, whichever way attachToParent was set.
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailsListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The id variable always holds the id of the lookup just tried, so at a break it names the
    // first absent view, and later views are not searched.
    missingId: {
      id = R.id.date_range;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when nothing matches.
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_id;
      TextView invoiceId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
        break missingId;
      }

      id = R.id.invoice_pdf;
      ImageView invoicePdf = ViewBindings.findChildViewById(rootView, id);
      if (invoicePdf == null) {
        break missingId;
      }

      id = R.id.invoice_row_item;
      LinearLayout invoiceRowItem = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRowItem == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view passed to bind directly is not a
      // LinearLayout.
      return new InvoiceDetailsListviewItemBinding((LinearLayout) rootView, dateRange, description,
          invoiceDate, invoiceId, invoicePdf, invoiceRowItem, invoiceType, label, status,
          subtitleLabel, unit, value);
    }
    // Turns the numeric id into its full name, e.g. "com.ixberia.energyboard:id/date_range", so
    // the message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the status view is missing, the message reads "Missing required view
    // with ID: com.ixberia.energyboard:id/status".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
