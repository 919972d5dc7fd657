package callbacks;

import io.reactivex.functions.Predicate;

/** Stand-in for in-app messaging's error filter: every error of a cache write ends the write quietly. */
public final class ErrorFilter implements Predicate<Throwable> {
    // kind is the selector of the SDK's merged callbacks; the filter is the only one used here.
    public ErrorFilter(int kind) {}

    @Override
    public boolean test(Throwable error) {
        return true;
    }
}
