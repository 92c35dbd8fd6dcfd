/*
 * Lets ButterKnife bind a NewAddTrendsActivity: bind narrows the untyped target and passes it to
 * createUnbinder, whose returned unbinder is given the target, finder and source.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AddTrendsActivityUnbinder;

public final class NewAddTrendsActivity_ViewBinder implements ViewBinder {
    public NewAddTrendsActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of any other type fails here with ClassCastException.
        return this.createUnbinder(finder, (NewAddTrendsActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, NewAddTrendsActivity target, Object source) {
        return new AddTrendsActivityUnbinder<>(target, finder, source);
    }
}
