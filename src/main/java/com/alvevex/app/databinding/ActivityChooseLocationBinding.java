/*
 * Abstract binding for the choose-location layout: it holds typed references to six of that
 * layout's views and one bindable view-model slot. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with the activity_choose_location layout id. The
 * concrete subclass supplies setViewModel and finds the views. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one.
 */
package com.alvevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvevex.app.R;
import com.alvevex.app.chooseLocation.onlyLocation.LocationPickerViewModel;

public abstract class ActivityChooseLocationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView bottomBox;

  @NonNull
  public final ComposeView bottomButton;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout rlSearch;

  @NonNull
  public final ComposeView topBar;

  /**
   * Backing field read by getViewModel; the subclass's setViewModel writes it, so it is null until
   * that is called.
   */
  @Bindable
  protected LocationPickerViewModel mViewModel;

  /**
   * The subclass passes in views it has already found; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityChooseLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView bottomBox, ComposeView bottomButton, CardView cardSearch, ImageView iv,
      ConstraintLayout rlSearch, ComposeView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBox = bottomBox;
    this.bottomButton = bottomButton;
    this.cardSearch = cardSearch;
    this.iv = iv;
    this.rlSearch = rlSearch;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable LocationPickerViewModel viewModel);

  @Nullable
  public LocationPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here, each naming activity_choose_location as the
    // layout to inflate.
    return ViewDataBinding.<ActivityChooseLocationBinding>inflateInternal(inflater, R.layout.activity_choose_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached to any
    // container.
    return ViewDataBinding.<ActivityChooseLocationBinding>inflateInternal(inflater, R.layout.activity_choose_location, null, false, component);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the activity_choose_location layout id to this binding
    // type.
    return (ActivityChooseLocationBinding)bind(component, view, R.layout.activity_choose_location);
  }
}
