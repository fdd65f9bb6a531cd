package androidx.databinding;

/**
 * The runtime refers to this type; the app binds no adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
