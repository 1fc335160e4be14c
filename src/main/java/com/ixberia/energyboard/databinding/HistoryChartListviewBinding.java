/*
 * Binds a CardView list row to its address, address type, unit and value text views and to a
 * status view. Both inflate overloads create the layout and pass the root to bind. bind resolves
 * the five children by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws, naming the first missing id.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class HistoryChartListviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressType;

  /**
   * Typed as plain View, so any view type under the status id is accepted; a caller needing a
   * specific subtype must cast it.
   */
  @NonNull
  public final View status;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  /**
   * Private and called only from bind, after all five lookups returned non-null.
   */
  private HistoryChartListviewBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView addressType, @NonNull View status, @NonNull TextView unit,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.address = address;
    this.addressType = addressType;
    this.status = status;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChartListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChartListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent. A
    // non-null parent still supplies its layout params, and attachToParent true then adds it by
    // hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.history_chart_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChartListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return so that control
    // reaches the throw with the failing id.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_type;
      TextView addressType = ViewBindings.findChildViewById(rootView, id);
      if (addressType == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      return new HistoryChartListviewBinding((CardView) rootView, address, addressType, status,
          unit, value);
    }
    // For example, if address and address_type are found but status is missing, the message names
    // status, and unit and value are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
