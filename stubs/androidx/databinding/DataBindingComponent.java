package androidx.databinding;

/**
 * Stand-in for the component interface the data binding compiler generates for an app. The app
 * declares no binding adapters that need an instance, so the component has no members.
 */
public interface DataBindingComponent {
}
