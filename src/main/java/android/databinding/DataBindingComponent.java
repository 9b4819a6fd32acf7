package android.databinding;

/**
 * The component the bindings are given. The app's layouts use no binding adapters, so it has no
 * members (the data binding compiler would generate it).
 */
public interface DataBindingComponent {
}
