/*
 * Defines the calls a presenter makes on one tag's chip: its text, its tag id and colour, its
 * click wiring, and its checked or unchecked look.
 */
package mobi.telvonia.sroda.controllers.tags.widget;

/**
 * One tag's chip as TagPresenter.bindTag fills it.
 */
public interface TagChipView {
  void setTitle(String title);

  void setTagInfo(Integer tagId, int color);

  /**
   * Makes the chip checkable; a tap subscribes or unsubscribes its tag.
   */
  void setup();

  void setChipChecked(Integer color);

  void setChipUnchecked(Integer color);
}
