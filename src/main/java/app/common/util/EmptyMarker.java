/*
 * A public class with no fields, methods or declared constructors.
 */
package app.common.util;

public class EmptyMarker {
}
