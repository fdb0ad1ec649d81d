package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler writes for an app (this build
 * has none); the app's layouts use no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
