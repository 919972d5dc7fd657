/*
 * Logs a failure at error level under the tag OKOK, using fixed fallback text when the throwable
 * has no localized message.
 */
package com.zalravan.thapyaykhak.services;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // Passing anything that is not a Throwable makes this cast throw a ClassCastException.
        String localizedMessage = ((Throwable) object).getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "Something wrong";
        }
        Log.e("OKOK", localizedMessage);
        return Unit.INSTANCE;
    }
}
