package com.mm.michat.call.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MatchVideoCallReadyActivityBinder;

/**
 * The binder that ButterKnife looks up for the screen; the binding itself is
 * MatchVideoCallReadyActivityBinder's.
 */
public class MatchVideoCallReadyActivity_ViewBinder implements ViewBinder<MatchVideoCallReadyActivity> {
    @Override
    public Unbinder bind(Finder finder, MatchVideoCallReadyActivity target, Object source) {
        // A new binder for each bind; ButterKnife keeps it to unbind the screen's views later.
        return new MatchVideoCallReadyActivityBinder<>(target, finder, source);
    }
}
