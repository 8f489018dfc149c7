/*
 * Turns the activity_main layout into its generated binding for DataBindingUtil, after checking
 * the root view's tag. It also maps that tag back to the layout id and binding variable ids back
 * to names. Any other layout, tag or id yields null or 0.
 */
package fr.tellalor.tristan.digitalgreencertificatereader;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.tellalor.tristan.digitalgreencertificatereader.databinding.ActivityMainBindingImpl;

/**
 * The app's binding mapper, as the data-binding compiler would generate it: activity_main, whose
 * root carries the tag "layout/activity_main_0", binds through ActivityMainBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String ACTIVITY_MAIN_TAG = "layout/activity_main_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only a single-root activity_main binds here. A null tag throws RuntimeException and any
    // other tag throws IllegalArgumentException, so a foreign layout fails loudly instead of
    // binding the wrong views.
    if (layoutId == R.layout.activity_main) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (ACTIVITY_MAIN_TAG.equals(tag)) {
        return new ActivityMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check above: the exact tag gives the layout id, and anything else, null
    // included, gives 0.
    return ACTIVITY_MAIN_TAG.equals(tag) ? R.layout.activity_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.handler: return "handler";
      case BR.viewmodel: return "viewmodel";
      default: return null;
    }
  }
}
