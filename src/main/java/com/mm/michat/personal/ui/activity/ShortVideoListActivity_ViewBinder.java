/*
 * Gives ButterKnife the binder for ShortVideoListActivity: bind passes target, finder and source
 * to a ShortVideoListBinding and returns it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShortVideoListBinding;

public final class ShortVideoListActivity_ViewBinder implements ViewBinder<ShortVideoListActivity> {
  @Override
  public Unbinder bind(Finder finder, ShortVideoListActivity target, Object source) {
    return new ShortVideoListBinding<>(target, finder, source);
  }
}
