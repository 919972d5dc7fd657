/*
 * Holds one HandlerScheduler bound to the main looper, taken from the holder class while
 * MainSchedulers itself is initialized.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

public final class MainSchedulers {
	public static final HandlerScheduler scheduler;
	
		static {
			HandlerScheduler mainScheduler;
			try {
				mainScheduler = MainSchedulerHolder.mainScheduler;
				if (mainScheduler == null) {
					throw new NullPointerException("Scheduler Callable returned null");
				}
			} catch (Throwable e) {
				// Exceptions.propagate rethrows runtime exceptions and errors as they are and
				// wraps any other throwable, so class initialization fails.
				throw Exceptions.propagate(e);
			}
		
			scheduler = mainScheduler;
		}
		public static final class MainSchedulerHolder {
			public static final HandlerScheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
		}
	}
