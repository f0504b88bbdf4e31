package androidx.databinding;

/**
 * Generated into the app by the data binding compiler; the runtime is compiled against it but does
 * not ship it. Empty: every binding adapter of this app is static.
 */
public interface DataBindingComponent {
}
