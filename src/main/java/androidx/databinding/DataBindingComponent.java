package androidx.databinding;

/**
 * The components that hold instance binding adapters; the app's adapters are all static, so it
 * has none.
 */
public interface DataBindingComponent {
}
