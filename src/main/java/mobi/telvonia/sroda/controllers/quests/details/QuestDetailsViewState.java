/*
 * This is the quest version of the shared details view state, and its only part is handing
 * Quest.class to the base view state's constructor.
 */
package mobi.telvonia.sroda.controllers.quests.details;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsViewState;
import mobi.telvonia.sroda.controllers.quests.details.model.Quest;

/**
 * Keeps the quest shown on the details screen.
 */
public class QuestDetailsViewState extends BaseDetailsViewState<QuestDetailsController, Quest> {
  public QuestDetailsViewState() {
    super(Quest.class);
  }
}
