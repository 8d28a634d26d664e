/*
 * Stand-in for the data-binding runtime's DataBindingComponent. The app declares no instance
 * binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
