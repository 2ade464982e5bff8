/*
 * Wraps one step index, set when built and only read afterwards.
 */
package mobi.telvonia.sroda.controllers.quests.play.state;

public class QuestStepIndex {
	private int index;

	public QuestStepIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}
}
