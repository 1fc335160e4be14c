/*
 * Gives typed access to the views of the eb_bar_chart layout: three zoom buttons and their row,
 * the label, unit and credits texts, two status views, three legend containers, a pager and its
 * CircleIndicator. The inflate overloads create the layout and hand its LinearLayout root to bind.
 * bind finds all fourteen children by ID before building the binding, and throws a
 * NullPointerException naming the first ID it cannot find.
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
import com.ixberia.energyboard.components.EbButton;
import com.ixberia.energyboard.components.MyViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class EbBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EbButton btnZoom1;

  @NonNull
  public final EbButton btnZoom30;

  @NonNull
  public final EbButton btnZoom5;

  /**
   * Kept as a plain View; the status field below is treated the same way, since neither lookup is
   * cast.
   */
  @NonNull
  public final View burdenStatus;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout legendCharges;

  @NonNull
  public final LinearLayout legendCredits;

  @NonNull
  public final LinearLayout legendRow;

  /**
   * Typed as a CircleIndicator from the me.relex.circleindicator library, so the cast in bind
   * fails if the layout puts another view type under pageControl.
   */
  @NonNull
  public final CircleIndicator pageControl;

  /**
   * Typed as the app's MyViewPager, so a view of another type under the pager ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final MyViewPager pager;

  @NonNull
  public final View status;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout zoomBtns;

  private EbBarChartBinding(@NonNull LinearLayout rootView, @NonNull EbButton btnZoom1,
      @NonNull EbButton btnZoom30, @NonNull EbButton btnZoom5, @NonNull View burdenStatus,
      @NonNull TextView credits, @NonNull TextView label, @NonNull LinearLayout legendCharges,
      @NonNull LinearLayout legendCredits, @NonNull LinearLayout legendRow,
      @NonNull CircleIndicator pageControl, @NonNull MyViewPager pager, @NonNull View status,
      @NonNull TextView unit, @NonNull LinearLayout zoomBtns) {
    this.rootView = rootView;
    this.btnZoom1 = btnZoom1;
    this.btnZoom30 = btnZoom30;
    this.btnZoom5 = btnZoom5;
    this.burdenStatus = burdenStatus;
    this.credits = credits;
    this.label = label;
    this.legendCharges = legendCharges;
    this.legendCredits = legendCredits;
    this.legendRow = legendRow;
    this.pageControl = pageControl;
    this.pager = pager;
    this.status = status;
    this.unit = unit;
    this.zoomBtns = zoomBtns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the chart root is returned on its own without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; it is attached below
    // only on request, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.eb_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbBarChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run from btn_zoom1 through zoom_btns in this order, and the id set just
    // before the failed search is the one reported. The zoom buttons are found in the order 1, 30,
    // 5, so if btn_zoom30 and btn_zoom5 are both missing the message names btn_zoom30.
    missingId: {
      id = R.id.btn_zoom1;
      EbButton btnZoom1 = (EbButton) ViewBindings.findChildViewById(rootView, id);
      if (btnZoom1 == null) {
        break missingId;
      }

      id = R.id.btn_zoom30;
      EbButton btnZoom30 = (EbButton) ViewBindings.findChildViewById(rootView, id);
      if (btnZoom30 == null) {
        break missingId;
      }

      id = R.id.btn_zoom5;
      EbButton btnZoom5 = (EbButton) ViewBindings.findChildViewById(rootView, id);
      if (btnZoom5 == null) {
        break missingId;
      }

      id = R.id.burdenStatus;
      View burdenStatus = ViewBindings.findChildViewById(rootView, id);
      if (burdenStatus == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.legend_charges;
      LinearLayout legendCharges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendCharges == null) {
        break missingId;
      }

      id = R.id.legend_credits;
      LinearLayout legendCredits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendCredits == null) {
        break missingId;
      }

      id = R.id.legend_row;
      LinearLayout legendRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendRow == null) {
        break missingId;
      }

      id = R.id.pageControl;
      CircleIndicator pageControl = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageControl == null) {
        break missingId;
      }

      id = R.id.pager;
      MyViewPager pager = (MyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.zoom_btns;
      LinearLayout zoomBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomBtns == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws only after all fourteen lookups have
      // succeeded.
      return new EbBarChartBinding((LinearLayout) rootView, btnZoom1, btnZoom30, btnZoom5,
          burdenStatus, credits, label, legendCharges, legendCredits, legendRow, pageControl, pager,
          status, unit, zoomBtns);
    }
    // Reached only through a break, with id still set to the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
