package callbacks;

import io.reactivex.functions.Predicate;

/** Stand-in for in-app messaging's error filter: every error of a cache write ends the write quietly. */
public final class ErrorFilter implements Predicate<Throwable> {
    @Override
    public boolean test(Throwable error) {
        return true;
    }
}
