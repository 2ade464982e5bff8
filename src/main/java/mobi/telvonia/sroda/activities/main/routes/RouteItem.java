package mobi.telvonia.sroda.activities.main.routes;

/**
 * A route of the audio guide: its title and its audio file's URL.
 */
public class RouteItem {
  private Integer id;
  private String title;
  private String audio;

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getAudio() {
    return audio;
  }

  @Override
  public String toString() {
    return title;
  }
}
