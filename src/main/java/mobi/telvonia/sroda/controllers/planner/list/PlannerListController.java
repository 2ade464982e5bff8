/*
 * Shows the saved campaigns as a list the user can swipe, or an empty view when there are none,
 * with a button that leads to the map planner. On attach, it registers for data-change events,
 * asks for the last known location and has the presenter load the campaigns. The presenter answers
 * through showList, removeItem and showMessage. The adapter reads the presenter's own list, so a
 * refresh here only re-reads it. recyclerView is nulled on detach, and the refreshes in onEvent,
 * showList and the location callback check it first.
 */
package mobi.telvonia.sroda.controllers.planner.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.navigation.DataChangedEvent;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.planner.list.recyclerview.PlannerAdapter;
import mobi.telvonia.sroda.controllers.planner.map.PlannerMapController;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.altbeacon.beacon.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlannerListController extends MvpController<PlannerListView, PlannerListPresenter> implements PlannerListView {

    @BindView(city.qrtag.kleszczewo.R.id.loadingView) protected RecyclerView recyclerView;
    @BindView(city.qrtag.kleszczewo.R.id.wrap_reverse) protected ViewSwitcher viewSwitcher;
    @BindView(R.id.progress_circular) protected AppCompatButton nextBtn;
    private FusedLocationProviderClient locationClient;

    /**
     * The switcher holds the list and the empty view, and showNext flips to the other one. The
     * check stops a second call from flipping back to the list.
     */
    public void showEmptyState() {
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    /**
     * Returns the application context, not the activity. The animation and the layout manager
     * below use it, and anything that needs an activity calls getActivity() instead.
     */
    public Context getContext() {
        return this.getApplicationContext();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // onDetach clears recyclerView; a view kept across detach and attach (the app sent to the
        // background and back) gives it again.
        recyclerView = view.findViewById(city.qrtag.kleszczewo.R.id.loadingView);
        // Must stay paired with the unregister in onDetach, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, nextBtn);
        nextBtn.setTextColor(ThemeUtils.getThemeColor(this.getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
        nextBtn.setBackgroundColor(ThemeUtils.getThemeColor(this.getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));

        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // without a location the list still loads, distances stay at zero
        }
        else {
            // The last location arrives asynchronously on the activity. Once it is stored,
            // bindItem computes real distances, so the adapter is refreshed. A null result leaves
            // every distance at zero. If no adapter exists yet, rows bound later still pick up the
            // stored location.
            locationClient.getLastLocation().addOnSuccessListener(getActivity(), (com.google.android.gms.tasks.OnSuccessListener<Location>) location -> {
                if (location != null) {
                    getPresenter().setLocation(location);
                    if (recyclerView != null && recyclerView.getAdapter() != null)
                        recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }

        nextBtn.setOnClickListener(v -> ((MainActivity)getActivity()).navigateTo(new ControllerTransaction(new PlannerMapController(), "MapFragmentController", true, false)));
        // Replaces the presenter's list from the database, and through updateView reaches showList
        // while the view is attached to the presenter.
        getPresenter().loadCampaigns();

        Animation anim = AnimationUtils.loadAnimation(getContext(), city.qrtag.kleszczewo.R.anim.alide_from_bottom);
        anim.setDuration(750);
        nextBtn.startAnimation(anim);
        nextBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(city.qrtag.kleszczewo.R.layout.fragment_planner_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDetach(View view) {
        // Unregistering and nulling recyclerView before super means a late event or location
        // callback finds no list and does nothing.
        EventBus.getDefault().unregister(this);
        recyclerView = null;
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (recyclerView != null && recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
    }

    @Override
    public PlannerListPresenter createPresenter() {
        // Starts with an empty list that loadCampaigns fills. The adapter reads this same list
        // instance.
        return new PlannerListPresenter(new ArrayList<>());
    }

    @Override
    public void showList() {
        // An empty list shows the empty view and skips the adapter setup.
        if (getPresenter().getCampaigns().size() == 0) {
            showEmptyState();
        }
        else if (recyclerView != null) {
            if (viewSwitcher.getCurrentView() != recyclerView) {
                viewSwitcher.showNext();
            }

            // Each call builds a new adapter and a new swipe helper over the current list.
            recyclerView.setAdapter(new PlannerAdapter(getPresenter(), getActivity()));
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            // no drag, swipe to the left removes the item
            PlannerSwipeCallback callback = new PlannerSwipeCallback(this, 0, ItemTouchHelper.LEFT);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void removeItem(int position) {
        // The presenter must already have removed the item. The full refresh after the removal
        // notice rebinds the visible rows, so each holder's stored position matches the shorter
        // list again.
        recyclerView.getAdapter().notifyItemRemoved(position);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMessage(final String message) {
        // Posted to the UI thread so the presenter can call this from any thread.
        getActivity().runOnUiThread(
                () -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
        );
    }
}
