package app.scheduler;

import android.os.Handler;
import android.os.Message;

import rxcore.TaskScheduler;

import rxdispose.TaskHandle;

import rxinternal.EmptyHandle;

import rxplugins.ErrorPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
	public final Handler handler;
	
		public HandlerScheduler(Handler handler) {
			super();
			this.handler = handler;
		}
		
		@Override
		public final TaskScheduler.Worker createWorker() {
			return new HandlerWorker(this.handler);
		}
		
		@Override
		public final TaskHandle scheduleDirect(Runnable runnable, TimeUnit unit) {
			if (runnable == null) {
				throw new NullPointerException("run == null");
			} else if (unit == null) {
				throw new NullPointerException("unit == null");
			} else {
				ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, runnable);
				// unit.toMillis(0L) is always zero, so the task is posted without delay whatever
				// unit is passed.
				this.handler.postDelayed(scheduled, unit.toMillis(0L));
				return scheduled;
			}
		}
		
		public static final class HandlerWorker extends TaskScheduler.Worker {
			public final Handler handler;
			/**
			 * Volatile so schedule() on another thread sees a dispose() promptly.
			 */
			public volatile boolean disposed;
			
			public HandlerWorker(Handler handler) {
				super();
				this.handler = handler;
			}
			
			@Override
			public final TaskHandle schedule(Runnable runnable, TimeUnit unit) {
				EmptyHandle emptyDisposable = EmptyHandle.INSTANCE;
				if (runnable == null) {
					throw new NullPointerException("run == null");
				} else if (unit == null) {
					throw new NullPointerException("unit == null");
				} else if (this.disposed) {
					return emptyDisposable;
				} else {
					ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, runnable);
					Message message = Message.obtain(this.handler, scheduled);
					// Tag the message with this worker so dispose() can drop all of its messages
					message.obj = this;
					this.handler.sendMessageDelayed(message, unit.toMillis(0L));
					// A dispose() that ran before the message was queued could not remove it, so
					// check again and remove it here so it never runs.
					if (this.disposed) {
						this.handler.removeCallbacks(scheduled);
						return emptyDisposable;
					} else {
						return scheduled;
					}
				}
			}
			
			@Override
			public final void dispose() {
				this.disposed = true;
				// Drops every queued message whose obj is this worker.
				this.handler.removeCallbacksAndMessages(this);
			}
		}
		
		/**
		 * Cancellable via its handler; anything the task throws goes to ErrorPlugins instead of
		 * propagating.
		 */
		public static final class ScheduledRunnable implements TaskHandle, Runnable {
			public final Handler handler;
			public final Runnable runnable;
			
			public ScheduledRunnable(Handler handler, Runnable runnable) {
				super();
				this.handler = handler;
				this.runnable = runnable;
			}
			
			@Override
			public final void dispose() {
				this.handler.removeCallbacks(this);
			}
			
			@Override
			public final void run() {
				try {
					this.runnable.run();
				} catch (Throwable e) {
					ErrorPlugins.onError(e);
				}
			}
		}
	}
