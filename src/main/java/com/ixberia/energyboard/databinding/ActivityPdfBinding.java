/*
 * Holds typed references to the five views of the activity_pdf layout: the back and share buttons,
 * the invoice title, the PDFView and the EbLoadingSpinner. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind resolves each child by id and either
 * returns a fully populated instance or throws, so no field is null afterwards. getRoot returns
 * the LinearLayout root.
 */
package com.ixberia.energyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixberia.energyboard.R;
import com.ixberia.energyboard.components.EbLoadingSpinner;

/**
 * Binding for R.layout.activity_pdf: the header with back and share buttons and the invoice title,
 * the document view and the loading spinner.
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EbLoadingSpinner imageContainerView;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button shareButton;

  private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull EbLoadingSpinner imageContainerView, @NonNull TextView invoiceTitle,
      @NonNull PDFView pdfView, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageContainerView = imageContainerView;
    this.invoiceTitle = invoiceTitle;
    this.pdfView = pdfView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // returned root is always the inflated layout itself. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so the break leaves id on the first view not
    // found. For example, with invoice_title absent, the exception names invoice_title, and
    // pdfView and share_button are never looked up.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      EbLoadingSpinner imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root fails here with ClassCastException.
      return new ActivityPdfBinding((LinearLayout) rootView, backButton, imageContainerView,
          invoiceTitle, pdfView, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
