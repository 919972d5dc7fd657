package androidx.databinding;

/**
 * The data-binding component that the data-binding compiler generates for this app; the app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
