/*
 * Simple id-and-title pair whose identity is its id alone.
 */
package core.app.common.model;

/**
 * A point of a guided visit. Items are equal when their ids are.
 */
public class Item {
  private Integer id;
  private String title;

  public Item(Integer id, String title) {
    this.id = id;
    this.title = title;
  }

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(Object other) {
    // Titles are ignored: items with the same id, or with null ids on both sides, are equal
    // whatever their titles.
    return other instanceof Item && java.util.Objects.equals(id, ((Item) other).id);
  }

  @Override
  public int hashCode() {
    // Matches equals; a null id hashes to 0.
    return java.util.Objects.hashCode(id);
  }
}
