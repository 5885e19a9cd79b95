/*
 * Stand-in for AndroidX data binding (androidx.databinding:databinding-runtime), which the
 * registry does not serve. Written from this app's callers: it only carries the component that
 * the generated bindings hand around.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
