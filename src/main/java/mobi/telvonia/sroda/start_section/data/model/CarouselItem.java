/*
 * One carousel entry from the settings: an image and its title, each null when absent.
 */
package mobi.telvonia.sroda.start_section.data.model;

/**
 * One picture of the home carousel.
 */
public class CarouselItem {
  private String image;
  private String title;

  public String getImage() {
    return image;
  }

  public String getTitle() {
    return title;
  }
}
