/*
 * Declares no members, so implementing it adds only the type.
 */
package mobi.telvonia.sroda.controllers.common;

public interface Marker {
}
