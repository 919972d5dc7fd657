/*
 * RxJava Scheduler that runs tasks on an Android Handler's thread. scheduleDirect and each
 * HandlerWorker wrap tasks in a ScheduledRunnable, which can be removed from the handler's queue
 * and sends anything the task throws to RxJavaPlugins. A worker tags its messages with itself, so
 * one dispose call cancels everything it queued. Delays are cut to whole milliseconds, so a
 * 500-microsecond delay becomes 0.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.Disposables;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
	public final Handler handler;
	
		public HandlerScheduler(Handler handler) {
			this.handler = handler;
		}
		
		@Override
		public final Scheduler.Worker createWorker() {
			return new HandlerWorker(this.handler);
		}
		
		@Override
		public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
			if (runnable == null) {
				throw new NullPointerException("run == null");
			} else if (unit == null) {
				throw new NullPointerException("unit == null");
			} else {
				ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, runnable);
				this.handler.postDelayed(scheduled, unit.toMillis(delay));
				return scheduled;
			}
		}
		
		public static final class HandlerWorker extends Scheduler.Worker {
			public final Handler handler;
			/**
			 * Volatile so that a dispose on another thread is seen by schedule's checks without
			 * locking.
			 */
			public volatile boolean disposed;
			
			public HandlerWorker(Handler handler) {
				this.handler = handler;
			}
			
			@Override
			public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
				Disposable emptyDisposable = Disposables.disposed();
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
					this.handler.sendMessageDelayed(message, unit.toMillis(delay));
					// This second check covers a dispose that ran between the first check and the
					// send: its removeCallbacksAndMessages could not see the message yet, so the
					// task is removed here and a disposed handle is returned.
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
				this.handler.removeCallbacksAndMessages(this);
			}

			@Override
			public final boolean isDisposed() {
				return this.disposed;
			}
		}
		
		/**
		 * Cancellable via its handler; anything the task throws goes to RxJavaPlugins instead of
		 * propagating.
		 */
		public static final class ScheduledRunnable implements Disposable, Runnable {
			public final Handler handler;
			public final Runnable runnable;
			public volatile boolean disposed;
			
			public ScheduledRunnable(Handler handler, Runnable runnable) {
				this.handler = handler;
				this.runnable = runnable;
			}
			
			@Override
			public final void dispose() {
				this.disposed = true;
				// This only removes a pending post; run does not look at disposed, so a task that
				// is already running finishes.
				this.handler.removeCallbacks(this);
			}

			@Override
			public final boolean isDisposed() {
				return this.disposed;
			}
			
			@Override
			public final void run() {
				try {
					this.runnable.run();
				} catch (Throwable e) {
					RxJavaPlugins.onError(e);
				}
			}
		}
	}
