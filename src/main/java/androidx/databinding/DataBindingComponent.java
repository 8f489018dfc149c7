package androidx.databinding;

/**
 * What the data-binding compiler generates for an app that declares no binding adapters of its
 * own: an empty component. ActivityMainBindingImpl takes one; databinding-runtime names it but does
 * not ship it.
 */
public interface DataBindingComponent {
}
