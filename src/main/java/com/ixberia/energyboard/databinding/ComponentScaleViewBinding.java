/*
 * Gives typed access to the four history-scale buttons (day, month, week, year) of
 * component_scale_view. inflate adds the layout's views into a required parent and binds against
 * that parent, which then serves as the root. bind looks up each button by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbButtonNormal;

public final class ComponentScaleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EbButtonNormal historyDay;

  @NonNull
  public final EbButtonNormal historyMonth;

  @NonNull
  public final EbButtonNormal historyWeek;

  @NonNull
  public final EbButtonNormal historyYear;

  private ComponentScaleViewBinding(@NonNull View rootView, @NonNull EbButtonNormal historyDay,
      @NonNull EbButtonNormal historyMonth, @NonNull EbButtonNormal historyWeek,
      @NonNull EbButtonNormal historyYear) {
    this.rootView = rootView;
    this.historyDay = historyDay;
    this.historyMonth = historyMonth;
    this.historyWeek = historyWeek;
    this.historyYear = historyYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because this two-argument form always attaches
    // and needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent; bind then searches parent, so a differently typed view
    // with the same ID already in parent could be the one found.
    inflater.inflate(R.layout.component_scale_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentScaleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run day, month, week, year, which differs from display order; if month and week are
    // both missing, the message names month.
    missingId: {
      id = R.id.history_day;
      EbButtonNormal historyDay = (EbButtonNormal) ViewBindings.findChildViewById(rootView, id);
      if (historyDay == null) {
        break missingId;
      }

      id = R.id.history_month;
      EbButtonNormal historyMonth = (EbButtonNormal) ViewBindings.findChildViewById(rootView, id);
      if (historyMonth == null) {
        break missingId;
      }

      id = R.id.history_week;
      EbButtonNormal historyWeek = (EbButtonNormal) ViewBindings.findChildViewById(rootView, id);
      if (historyWeek == null) {
        break missingId;
      }

      id = R.id.history_year;
      EbButtonNormal historyYear = (EbButtonNormal) ViewBindings.findChildViewById(rootView, id);
      if (historyYear == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast constrains the parent's type.
      return new ComponentScaleViewBinding(rootView, historyDay, historyMonth, historyWeek,
          historyYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
