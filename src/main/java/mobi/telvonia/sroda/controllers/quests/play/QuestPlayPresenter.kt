/*
 * Runs one play-through of a quest for QuestPlayView, which must be a QuestPlayController for
 * nextQuest to work. Each attach re-fetches the quest by id, replaces quest, lists its points and
 * shows the point at step. After that, updateDistance is fed locations; within the point's radius
 * it opens the question once. nextQuest checks the ticked answers, advances step and finishes
 * after the last point. step, questionShown and givenAnswers persist across attaches, so a
 * re-attached view resumes at the same point.
 */
package mobi.telvonia.sroda.controllers.quests.play

import android.location.Location
import app.core.common.services.ServiceLocator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import core.app.base.data.ReferenceHolder
import mobi.telvonia.sroda.controllers.quests.details.model.Quest
import mobi.telvonia.sroda.controllers.quests.details.model.QuestAnswer
import mobi.telvonia.sroda.controllers.quests.details.model.QuestListItem
import mobi.telvonia.sroda.utils.DeviceIdentity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shared.app.core.di.AppComponent

/**
 * Plays a quest: its points are visited in order. Near the current point (within its radius) its
 * question is asked; the right answers give the point's word and lead to the next point, and the
 * last point ends the quest.
 */
class QuestPlayPresenter(var quest: Quest) : MvpBasePresenter<QuestPlayView>() {
    /**
     * step is the index of the current point in quest.items, and it equals the item count once the
     * quest is done.
     */
    var step = 0
    /**
     * This collects the correct answers of every point solved so far, in order.
     */
    val givenAnswers = mutableListOf<QuestAnswer>()
    /**
     * This keeps updateDistance from adding the answers again on each location update while the
     * question is open.
     */
    private var questionShown = false

    override fun attachView(view: QuestPlayView) {
        super.attachView(view)
        view.setTitle(quest.title)
        view.setupRecyclerView()
        val request = JsonObject()
        request.add("token", Gson().toJsonTree(DeviceIdentity.getInstance(view.context).getToken(view.context)))
        request.add("lang", Gson().toJsonTree(AppComponent.getInstance().settings.language))
        request.add("id", Gson().toJsonTree(quest.itemId))
        ServiceLocator.createService(ReferenceHolder::class.java).getQuestDetails(request).enqueue(object : Callback<Quest> {
            override fun onResponse(call: Call<Quest>, response: Response<Quest>) {
                // A response without a body is ignored: no message, and the quest stays as it was.
                response.body()?.let {
                    quest = it
                    ifViewAttached { v -> it.items.forEach { item -> v.showQuestItems(item) } }
                    showStep()
                }
            }

            override fun onFailure(call: Call<Quest>, t: Throwable) {
                ifViewAttached { v -> v.showMessageDialog(t.message ?: "") }
            }
        })
    }

    /**
     * This is null past the last point or for a quest with no points, and every public method then
     * does nothing.
     */
    private fun current(): QuestListItem? = quest.items.getOrNull(step)

    private fun showStep() {
        val item = current() ?: return
        // A new point has not had its question asked yet.
        questionShown = false
        ifViewAttached { v ->
            v.setDirection(item.direction ?: "")
            v.setWord(word())
            v.centerOnQuestItem(item)
            if (item.help.isNullOrEmpty()) {
                v.hideHelpFab()
            }
        }
    }

    /**
     * The quest's word: the words of the points done so far, dots for the rest.
     */
    private fun word(): String = quest.items.mapIndexed { i, item ->
        val w = item.word ?: ""
        if (i < step) w else ".".repeat(w.length)
    }.joinToString(" ")

    /**
     * Shows how far the current point is; within its radius, its question is asked.
     */
    fun updateDistance(location: Location) {
        val item = current() ?: return
        val result = FloatArray(1)
        // distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(location.latitude, location.longitude, item.position.latitude, item.position.longitude, result)
        ifViewAttached { v ->
            v.setDirection((item.direction ?: "") + "<br/><br/><b>" + Math.round(result[0]) + " m</b>")
            // For example, with a radius of 30, a distance of 29.6 opens the question once, and
            // later updates only refresh the distance.
            if (result[0] <= item.radius && !questionShown) {
                questionShown = true
                v.showQuestion(item.question ?: "")
                item.answers.forEach { v.addAnswer(it) }
            }
        }
    }

    /**
     * Checks the ticked answers: they must be exactly the right ones.
     */
    fun nextQuest() {
        val item = current() ?: return
        ifViewAttached { v ->
            val controller = v as QuestPlayController
            // Each answer's checkbox at the same index must be ticked exactly when the answer is
            // correct. A missing checkbox yields null, which never equals the flag, so the reply
            // counts as wrong.
            val right = item.answers.indices.all { i ->
                controller.answerCheckBoxes.getOrNull(i)?.isChecked == item.answers[i].isCorrect
            }
            if (!right) {
                v.showMessageDialog("Błędna odpowiedź, spróbuj jeszcze raz")
                return@ifViewAttached
            }
            givenAnswers.addAll(item.answers.filter { it.isCorrect })
            // The old answers' checkboxes and rows are removed before the next point, so the
            // indices line up again.
            controller.answerCheckBoxes.clear()
            controller.questionContainerAnswers.removeAllViews()
            v.hideQuestion()
            v.setupRecyclerView()
            // After the last point step equals the count, so current() turns null and later calls
            // do nothing.
            step++
            if (step < quest.itemCount) {
                showStep()
            } else {
                // With step at the count, word() now shows every point's word, and the closing
                // message repeats it.
                v.setWord(word())
                v.setDirection("Quest ukończony")
                v.hideHelpFab()
                v.showMessageDialog("Gratulacje! Quest ukończony. Hasło: " + word())
            }
        }
    }

    fun showMapHelp() {
        val item = current() ?: return
        ifViewAttached { v -> v.showMessageDialog(item.help ?: "") }
    }

    /**
     * The view's answer rows go with it, so the question is asked anew on the next attach.
     */
    fun onDetach() {
        // Resetting the flag lets the next updateDistance within the radius rebuild the question
        // on the new view.
        questionShown = false
    }
}
