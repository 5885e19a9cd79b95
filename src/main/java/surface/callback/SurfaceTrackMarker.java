/*
 * Empty interface with no methods, usable only as a type marker.
 */
package surface.callback;

public interface SurfaceTrackMarker {}
