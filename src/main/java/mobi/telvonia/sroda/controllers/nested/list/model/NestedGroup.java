package mobi.telvonia.sroda.controllers.nested.list.model;

/**
 * A group of an exhibition: it opens a list of its own.
 */
public class NestedGroup extends NestedEntry {
}
