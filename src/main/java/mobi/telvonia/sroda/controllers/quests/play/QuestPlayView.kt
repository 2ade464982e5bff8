/*
 * Declares what a quest play presenter can ask of its screen: set the title, direction and word
 * texts, fill and centre the quest item list, show or hide a question, append answers, hide the
 * help button and show a message dialog.
 */
package mobi.telvonia.sroda.controllers.quests.play

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpView
import mobi.telvonia.sroda.controllers.quests.details.model.QuestAnswer
import mobi.telvonia.sroda.controllers.quests.details.model.QuestListItem

/**
 * What the quest play screen offers its presenter.
 */
interface QuestPlayView : MvpView {
    val context: Context
    fun setTitle(text: String)
    fun setDirection(text: String)
    fun setWord(text: String)
    fun setupRecyclerView()
    fun showQuestItems(value: QuestListItem)
    fun centerOnQuestItem(value: QuestListItem)
    fun showQuestion(title: String)
    fun hideQuestion()
    fun addAnswer(answer: QuestAnswer)
    fun hideHelpFab()
    fun showMessageDialog(text: String)
}
