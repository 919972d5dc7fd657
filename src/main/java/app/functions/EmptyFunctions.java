/*
 * Shared singleton callbacks for RxJava-style code: three of them do nothing when called, and
 * errorConsumer reports any error it receives as unhandled through RxJavaPlugins. The static block
 * creates each instance once, when the class loads, so callers can pass the same objects wherever
 * a Runnable, Action or Consumer is needed.
 */
package app.functions;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

public final class EmptyFunctions {
	public static final EmptyRunnable emptyRunnable;
	public static final EmptyAction emptyAction;
	public static final EmptyConsumer emptyConsumer;
	public static final ErrorConsumer errorConsumer;
	
		static {
			emptyRunnable = new EmptyRunnable();
			emptyAction = new EmptyAction();
			emptyConsumer = new EmptyConsumer();
			errorConsumer = new ErrorConsumer();
		}
		
		public static final class EmptyRunnable implements Runnable {
			@Override
			public final void run() {
			}
			
			@Override
			public final String toString() {
				return "EmptyRunnable";
			}
		}
		
		public static final class EmptyAction implements Action {
			@Override
			public final void run() {
			}
			
			@Override
			public final String toString() {
				return "EmptyAction";
			}
		}
		
		public static final class EmptyConsumer implements Consumer<Object> {
			@Override
			public final void accept(Object value) {
			}
			
			@Override
			public final String toString() {
				return "EmptyConsumer";
			}
		}
		
		/**
		 * Declared with the raw Consumer type, so it can be assigned to any parameterized Consumer
		 * slot with only an unchecked warning; unlike the other three, it keeps the default
		 * toString.
		 */
		public static final class ErrorConsumer implements Consumer {
			@Override
			public final void accept(Object value) {
				// The value is cast to Throwable, so a non-Throwable argument throws
				// ClassCastException. Otherwise it is wrapped as unhandled and reported through
				// RxJavaPlugins.
				RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable)value));
			}
		}
	}
