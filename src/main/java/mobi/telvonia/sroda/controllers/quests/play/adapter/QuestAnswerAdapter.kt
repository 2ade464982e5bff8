/*
 * Shows the quest's given answers as plain text rows. The adapter has no list of its own: every
 * count and bind reads the presenter's givenAnswers, so whoever changes that list must notify the
 * adapter before the next layout.
 */
package mobi.telvonia.sroda.controllers.quests.play.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.telvonia.sroda.controllers.quests.play.QuestPlayPresenter

/**
 * The answers given so far in the quest, in a row.
 */
class QuestAnswerAdapter(val presenter: QuestPlayPresenter, val context: Context) : RecyclerView.Adapter<QuestAnswerAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        /**
         * setPadding takes raw pixels, so the gaps are 16 and 8 px on every screen density.
         */
        text.setPadding(16, 8, 16, 8)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // position indexes givenAnswers directly; it stays in range only while getItemCount
        // reported that same list's size.
        holder.text.text = presenter.givenAnswers[position].text
    }

    override fun getItemCount(): Int = presenter.givenAnswers.size
}
