/*
 * Lets ButterKnife bind a NewSelfMemosoundActivity: bind casts the untyped target, then
 * createUnbinder builds a SelfMemosoundActivityUnbinder from the target, finder and source and
 * returns it.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SelfMemosoundActivityUnbinder;

public final class NewSelfMemosoundActivity_ViewBinder implements ViewBinder {
    public NewSelfMemosoundActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.createUnbinder(finder, (NewSelfMemosoundActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, NewSelfMemosoundActivity target, Object source) {
        // The diamond leaves the unbinder's type argument to compiler inference.
        return new SelfMemosoundActivityUnbinder<>(target, finder, source);
    }
}
