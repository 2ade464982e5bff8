/*
 * Holds one route as parsed from the server's route list. toString returns the title, which is the
 * text the drawer's ArrayAdapter shows for each row.
 */
package mobi.telvonia.sroda.activities.main.routes;

import core.app.common.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A route of the audio guide: its title, its audio file's URL and the points of its guided visit,
 * in visiting order.
 */
public class RouteItem {
  private Integer id;
  private String title;
  private String audio;
  private List<Item> items = new ArrayList<>();

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getAudio() {
    return audio;
  }

  public List<Item> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return title;
  }
}
