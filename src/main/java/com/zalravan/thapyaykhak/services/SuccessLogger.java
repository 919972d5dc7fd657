/*
 * Logs a mapped success flag at debug level under the tag OKOK and returns Unit; a null value logs
 * the text null.
 */
package com.zalravan.thapyaykhak.services;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SuccessLogger extends Lambda implements Function1 {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    public SuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Log.d("OKOK", String.valueOf((Boolean) object));
        return Unit.INSTANCE;
    }
}
