package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AddShortVideoActivityBinding;

/**
 * ButterKnife binder for AddShortVideoActivity. The work is handed to AddShortVideoActivityBinding,
 * which is returned so the bindings can be released later.
 */
public final class AddShortVideoActivity_ViewBinder implements ViewBinder<AddShortVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, AddShortVideoActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, AddShortVideoActivity target, Object source) {
    return new AddShortVideoActivityBinding<>(target, finder, source);
  }
}
