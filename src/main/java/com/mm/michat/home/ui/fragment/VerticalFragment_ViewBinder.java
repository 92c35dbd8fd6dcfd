/*
 * A ButterKnife binder that finds the videolist view in source and sets it on the fragment. The
 * Unbinder it returns sets that field back to null.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

/**
 * ButterKnife binder of the fragment's view field.
 */
public final class VerticalFragment_ViewBinder implements ViewBinder<VerticalFragment> {
  @Override
  public Unbinder bind(Finder finder, final VerticalFragment target, Object source) {
    // Throws when the id is missing or the view is not an EasyRecyclerView.
    target.videolist = finder.findRequiredViewAsType(source, R.id.videolist, "field 'videolist'", EasyRecyclerView.class);
    return new Unbinder() {
      @Override public void unbind() {
        target.videolist = null;
      }
    };
  }
}
