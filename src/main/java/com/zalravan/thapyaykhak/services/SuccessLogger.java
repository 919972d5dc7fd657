package com.zalravan.thapyaykhak.services;

import android.util.Log;

import core.Unit;

import functions.Function1;

import runtime.Lambda;

/**
 * Logs the Boolean result of token registration at debug level.
 */
public final class SuccessLogger extends Lambda implements Function1 {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    public SuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // The cast fails for anything but a Boolean.
        Log.d("OKOK", String.valueOf((Boolean) object));
        return Unit.INSTANCE;
    }
}
