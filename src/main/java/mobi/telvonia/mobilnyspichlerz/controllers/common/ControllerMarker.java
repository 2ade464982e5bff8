/*
 * Empty interface: a class that implements it gains no methods or constants.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.common;

public interface ControllerMarker {

}
