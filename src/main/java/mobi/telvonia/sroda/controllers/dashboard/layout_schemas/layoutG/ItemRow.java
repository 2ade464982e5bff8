/*
 * Tile places for one layoutG row. The list always starts with exactly four entries, with nulls
 * kept in place. It is a resizable ArrayList rather than the fixed-size view that Arrays.asList
 * returns.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas.layoutG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;

/**
 * A row of up to four tiles; missing ones are null.
 */
public class ItemRow {
  private final List<SchemaItem> items;

  public ItemRow(SchemaItem item1, SchemaItem item2, SchemaItem item3, SchemaItem item4) {
    items = new ArrayList<>(Arrays.asList(item1, item2, item3, item4));
  }

  public List<SchemaItem> getItems() {
    return items;
  }
}
