/*
 * A Mosby view state whose apply does nothing, so restoring or retaining the screen redraws
 * nothing by itself.
 */
package mobi.telvonia.sroda.controllers.quests.play.state

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState
import mobi.telvonia.sroda.controllers.quests.play.QuestPlayView

/**
 * The play screen keeps no state of its own: the presenter holds the step.
 */
class QuestPlayViewState : ViewState<QuestPlayView> {
    override fun apply(view: QuestPlayView, retained: Boolean) {
    }
}
