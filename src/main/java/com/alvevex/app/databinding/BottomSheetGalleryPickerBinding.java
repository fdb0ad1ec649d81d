/*
 * View binding for the gallery-picker bottom sheet: inflate loads the layout, and bind looks up
 * four child views by id and treats the root itself as llParent. bind returns only when every
 * lookup finds a view; the first miss leaves the labeled block and throws a NullPointerException
 * naming that id. The resulting object only holds the references, and getRoot returns the root
 * LinearLayout.
 */
package com.alvevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.app.R;

public final class BottomSheetGalleryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final AppCompatTextView txtCamera;

  @NonNull
  public final AppCompatTextView txtGallary;

  private BottomSheetGalleryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout relTop, @NonNull AppCompatTextView txtCamera,
      @NonNull AppCompatTextView txtGallary) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llParent = llParent;
    this.relTop = relTop;
    this.txtCamera = txtCamera;
    this.txtGallary = txtGallary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the sheet is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds root to parent itself only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_gallery_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGalleryPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in the order img_close, rel_top, txt_camera, txt_gallary, and id keeps the last
    // one tried; if rel_top is missing, the message names rel_top even when later views are also
    // absent.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This one needs no lookup; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      AppCompatTextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txt_gallary;
      AppCompatTextView txtGallary = ViewBindings.findChildViewById(rootView, id);
      if (txtGallary == null) {
        break missingId;
      }

      return new BottomSheetGalleryPickerBinding((LinearLayout) rootView, imgClose, llParent,
          relTop, txtCamera, txtGallary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.alvevex.app:id/rel_top".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
