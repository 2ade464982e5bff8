/*
 * Adapter that reads the presenter's events list on every call instead of keeping its own copy.
 * After selectDate swaps the list and refreshRecycler runs, the count and the rows follow the new
 * day. Each row shows the title, the start and end hours through a formatted string resource, and
 * the lead. A tap pushes a details screen for that event through MainActivity.
 */
package mobi.telvonia.sroda.controllers.calendar.months.recyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.navigation.ControllerTransaction;

import city.qrtag.kleszczewo.R;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.calendar.details.CalendarDetailView;
import mobi.telvonia.sroda.controllers.calendar.details.model.CalendarDetail;
import mobi.telvonia.sroda.controllers.calendar.months.CalendarPresenter;
import mobi.telvonia.sroda.utils.ThemeUtils;

/**
 * The events of the chosen day: title, hours and lead; a tap opens the event's details.
 */
public class CalendarRecyclerAdapter extends RecyclerView.Adapter<CalendarRecyclerAdapter.EventHolder> {
  private final CalendarPresenter presenter;
  /**
   * Must be a MainActivity, because the click handler casts it to navigate.
   */
  private final Activity activity;

  public CalendarRecyclerAdapter(CalendarPresenter presenter, Activity activity) {
    this.presenter = presenter;
    this.activity = activity;
  }

  @Override
  public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_event_item, parent, false));
  }

  @Override
  public void onBindViewHolder(EventHolder holder, int position) {
    // position indexes the presenter's current list, which must not change without a refresh of
    // the recycler.
    CalendarDetail event = presenter.getEvents().get(position);
    holder.title.setText(event.getTitle());
    // calendar_hours takes the start hour first and the end hour second as format arguments.
    holder.hours.setText(activity.getString(R.string.calendar_hours, event.getHourStart(), event.getHourEnd()));
    holder.lead.setText(event.getLead());
    // Theme text settings are applied to all three fields after their texts are set.
    ThemeUtils.applyTextDefaults(activity, holder.title, holder.hours, holder.lead);
    // Only the event id goes to the new controller, which loads the rest of the event itself.
    holder.itemView.setOnClickListener(view -> ((MainActivity) activity).navigateTo(
        new ControllerTransaction(new CalendarDetailView().setItemId(event.getItemId()), "CalendarDetailView", true, false)));
  }

  @Override
  public int getItemCount() {
    return presenter.getEvents().size();
  }

  /**
   * Finds the three text views once per holder, so binding only sets their texts.
   */
  static class EventHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView hours;
    final TextView lead;

    EventHolder(View view) {
      super(view);
      title = view.findViewById(R.id.calendar_event_title);
      hours = view.findViewById(R.id.calendar_event_hours);
      lead = view.findViewById(R.id.calendar_event_lead);
    }
  }
}
