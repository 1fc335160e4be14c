/*
 * Binds a list-row layout whose root is a CardView to three TextViews named label, unit and value.
 * Both inflate overloads create the layout and pass its root to bind. bind looks the three views
 * up in order and returns a binding only when all are present, otherwise throwing with the first
 * missing id.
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

public final class HistoryChartListview2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this, and it passes only views whose lookups succeeded.
   */
  private HistoryChartListview2Binding(@NonNull CardView rootView, @NonNull TextView label,
      @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChartListview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChartListview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than the parent; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_chart_listview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChartListview2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block by break, so the throw after it runs only on a miss.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      return new HistoryChartListview2Binding((CardView) rootView, label, unit, value);
    }
    // If label is found but unit is not, id holds the unit id, value is never searched, and the
    // message carries the resource name of unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
