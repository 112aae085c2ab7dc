package android.databinding;

/**
 * Component handed to every binding. All binding adapters of this app are static methods, so the
 * component has no adapter getters to offer.
 */
public interface DataBindingComponent {
}
