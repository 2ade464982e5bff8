/*
 * Immutable pair of tiles that forms one home-screen row. The constructor stores both references
 * exactly as given, checks neither for null, and nothing can change them afterwards.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model;

/**
 * A row of two tiles; the second is null when the count is odd.
 */
public class SchemaDoubleItem {
  private final SchemaItem first;
  private final SchemaItem second;

  public SchemaDoubleItem(SchemaItem first, SchemaItem second) {
    this.first = first;
    this.second = second;
  }

  public SchemaItem getFirst() {
    return first;
  }

  public SchemaItem getSecond() {
    return second;
  }
}
