/*
 * Empty constant holder used as the type argument of the page LiveData.
 */
package app.constants;

public final class BindingIds {

    public BindingIds() {}
}
