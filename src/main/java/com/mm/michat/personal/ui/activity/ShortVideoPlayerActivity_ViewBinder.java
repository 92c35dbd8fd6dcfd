/*
 * Creates the ButterKnife binding for ShortVideoPlayerActivity by passing the target, finder and
 * source to ShortVideoPlayerActivityBinding and returning it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShortVideoPlayerActivityBinding;

public final class ShortVideoPlayerActivity_ViewBinder implements ViewBinder<ShortVideoPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, ShortVideoPlayerActivity target, Object source) {
    return new ShortVideoPlayerActivityBinding<>(target, finder, source);
  }
}
