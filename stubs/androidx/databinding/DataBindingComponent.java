// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime
// (not served by Maven Central): an empty marker interface.
package androidx.databinding;

public interface DataBindingComponent {
}
