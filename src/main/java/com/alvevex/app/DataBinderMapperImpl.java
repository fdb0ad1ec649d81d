/*
 * Turns layout ids and root-view tags into binding objects for the data-binding runtime.
 * getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks
 * the root view's tag, and builds ActivityChooseLocationBindingImpl. getLayoutId goes from tag
 * back to resource id. collectDependencies adds the base adapters mapper so the merged mapper can
 * ask it too.
 */
package com.alvevex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvevex.app.databinding.ActivityChooseLocationBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's data-binding mapper, as the data-binding compiler would write it (this build has
 * none): it maps the one data-binding layout, activity_choose_location, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept nonzero because SparseIntArray.get returns 0 for a missing key, so 0 means the layout is
   * not one of this mapper's.
   */
  private static final int LAYOUT_ACTIVITYCHOOSELOCATION = 1;

  private static final String TAG_ACTIVITYCHOOSELOCATION = "layout/activity_choose_location_0";

  /**
   * Capacity 1 fits the single entry put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_location, LAYOUT_ACTIVITYCHOOSELOCATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which matches no constant, so the method returns null and
    // another mapper in the merged set can answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == LAYOUT_ACTIVITYCHOOSELOCATION) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Calling equals on the constant accepts a tag of any type; any other tag text or type
      // throws with the tag in the message.
      if (TAG_ACTIVITYCHOOSELOCATION.equals(tag)) {
        return new ActivityChooseLocationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_choose_location is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge layouts use data binding here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag "layout/activity_choose_location_0" gives R.layout.activity_choose_location; any
    // other tag, null included, gives 0.
    return TAG_ACTIVITYCHOOSELOCATION.equals(tag) ? R.layout.activity_choose_location : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR._all) return "_all";
    if (localId == BR.viewModel) return "viewModel";
    // Any id other than BR._all and BR.viewModel has no name here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
