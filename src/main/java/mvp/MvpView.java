package mvp;

/** A screen that a presenter or view model reports to. */
public interface MvpView {
}
