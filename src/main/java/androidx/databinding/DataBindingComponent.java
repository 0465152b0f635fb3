package androidx.databinding;

/**
 * What the data-binding tool chain generates into the app: the component interface, empty because
 * the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
