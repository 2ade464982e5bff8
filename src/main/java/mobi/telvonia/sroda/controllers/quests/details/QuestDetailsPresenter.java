/*
 * This is the quest version of the shared details presenter. loadItem names the server call to
 * use, and renderItem pushes the loaded quest to the view, ending with setQuest for the quest-only
 * fields.
 */
package mobi.telvonia.sroda.controllers.quests.details;

import core.app.base.data.ReferenceHolder;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.sroda.controllers.quests.details.model.Quest;

/**
 * Loads one quest from the server and shows its title, text, length, time and duration.
 */
public class QuestDetailsPresenter extends BaseDetailsPresenter<QuestDetailsController, Quest> {

  public QuestDetailsPresenter(ReferenceHolder dataSource, Integer itemId) {
    super(dataSource, itemId);
  }

  @Override
  public void loadItem() {
    // The server call is handed to the base presenter's requestItem as a method reference.
    requestItem(dataSource::getQuestDetails);
  }

  @Override
  public void renderItem() {
    ifViewAttached(view -> {
      view.setTitle(item.getTitle());
      // A missing description or media list is shown as empty instead of being passed on as null.
      view.setDescription(item.getDescription() != null ? item.getDescription() : "");
      view.setPages(item.getMedia() != null ? item.getMedia() : new ArrayList<>());
      view.setQuest(item);
    });
  }
}
