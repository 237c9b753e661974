package androidx.databinding;

/**
 * The component the data-binding compiler writes for this app. All of the app's binding adapters
 * are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
