/*
 * Gives typed access to a CardView list item holding description, label, unit and value text
 * views, a status view, a title row and a warning image. Both inflate overloads create the layout
 * and pass its root to bind. bind resolves the seven child views in a fixed order; it returns a
 * binding only when each is found and otherwise throws, naming the first missing id. References
 * are final, so one binding stays tied to one inflated row.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;

public final class HistoryChartListviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  /**
   * Declared as plain View, so bind accepts whatever view carries the status id.
   */
  @NonNull
  public final View status;

  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView warning;

  /**
   * Private constructor called only by bind once every lookup succeeded, so no field is null.
   */
  private HistoryChartListviewItemBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull TextView label, @NonNull View status,
      @NonNull LinearLayout titleRow, @NonNull TextView unit, @NonNull TextView value,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.description = description;
    this.label = label;
    this.status = status;
    this.titleRow = titleRow;
    this.unit = unit;
    this.value = value;
    this.warning = warning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChartListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChartListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row's root as the return value while a non-null
    // parent supplies its layout params. When attachToParent is true, the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.history_chart_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChartListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing at the throw
    // with id naming the failed lookup.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleRow;
      LinearLayout titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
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

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new HistoryChartListviewItemBinding((CardView) rootView, description, label, status,
          titleRow, unit, value, warning);
    }
    // The ids are searched in declared order. If description, label and status are found but
    // titleRow is missing, the message gives the resource name of titleRow, and unit, value and
    // warning are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
