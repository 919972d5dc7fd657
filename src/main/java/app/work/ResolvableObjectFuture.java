/*
 * A concrete Object future; all of its behavior comes from AbstractResolvableFuture.
 */
package app.work;

public final class ResolvableObjectFuture extends androidx.concurrent.futures.AbstractResolvableFuture<Object> {

}
