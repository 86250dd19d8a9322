// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime, which no
// registry serves. The app binds no instance binding adapters, so the component carries no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
