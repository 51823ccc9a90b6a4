package androidx.databinding;

/**
 * The component that the binding classes take. The app declares no binding adapters that need an
 * instance, so it has no members.
 */
public interface DataBindingComponent {
}
