/*
 * All state lives in collections passed in by the caller. The plans and placeGroups lists are
 * cleared and refilled in place, so anyone holding them through the getters sees new content under
 * the same reference. The sections map caches each section's groups, loadingSections marks
 * sections with a request in flight, and calls tracks every open Retrofit call until its callback
 * runs or destroy cancels it. Results reach the view only through ifViewAttached, so a response
 * that arrives after the view detaches still updates the data but not the screen.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import city.qrtag.kleszczewo.R;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.telvonia.sroda.controllers.places.PlaceCategory;
import mobi.telvonia.sroda.controllers.places.PlaceGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the plan images and, one section of the bottom navigation at a time, the place groups of
 * the map. A section's groups are asked for once; requests still open when the screen goes are
 * cancelled.
 */
public class PlanPresenter extends MvpBasePresenter<PlanView> {
    private final List<PlaceCategory> plans;
    private final List<PlaceGroup> placeGroups;
    private final Map<Integer, List<PlaceGroup>> sections;
    private final List<Integer> loadingSections;
    private final List<Call<?>> calls;
    private final ReferenceHolder service;
    /**
     * The section asked for most recently. A late response is shown only if it still matches this
     * value, so a fast switch between tabs cannot show an older section's groups.
     */
    private int section;

    public PlanPresenter(List<PlaceCategory> plans, List<PlaceGroup> placeGroups, Map<Integer, List<PlaceGroup>> sections,
                         List<Integer> loadingSections, List<Call<?>> calls, ReferenceHolder service) {
        this.plans = plans;
        this.placeGroups = placeGroups;
        this.sections = sections;
        this.loadingSections = loadingSections;
        this.calls = calls;
        this.service = service;
    }

    public List<PlaceCategory> getPlans() {
        return plans;
    }

    public List<PlaceGroup> getPlaceGroups() {
        return placeGroups;
    }

    public void loadData() {
        // Unlike sections, plans are not cached: every call sends a new request and tracks it.
        Call<List<PlaceCategory>> call = service.getPlans();
        calls.add(call);
        call.enqueue(new Callback<List<PlaceCategory>>() {
            @Override
            public void onResponse(Call<List<PlaceCategory>> call, Response<List<PlaceCategory>> response) {
                // A non-2xx reply or a null body is routed to onFailure, which untracks the call
                // and shows the no-connection toast, so the plans loaded before are kept.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                calls.remove(call);
                // Refilled in place rather than replaced, so a list obtained earlier from getPlans
                // holds the new plans.
                plans.clear();
                plans.addAll(response.body());
                // The spinner is built first, then the empty state is updated, then loading is
                // reported as finished.
                ifViewAttached(view -> {
                    view.setupSpinner();
                    view.updateEmptyState();
                    view.onLoadFinished();
                });
            }

            @Override
            public void onFailure(Call<List<PlaceCategory>> call, Throwable t) {
                calls.remove(call);
                ifViewAttached(view -> view.showToast(view.getContext().getString(R.string.no_connection)));
            }
        });
    }

    /**
     * Shows the place groups of this section (0 to 3).
     */
    public void showSection(int index) {
        // Recorded before any check, so the section asked for last wins. For example, if
        // showSection(1) and then showSection(2) are called before 1 replies, 1's groups are
        // cached but not shown, and a later showSection(1) shows them from the cache.
        section = index;
        if (sections.containsKey(index)) {
            showGroups(sections.get(index));
            return;
        }
        // A request for this section is already running. Its reply shows the groups if the section
        // is still current, so no second request is sent.
        if (loadingSections.contains(index)) {
            return;
        }
        loadingSections.add(index);
        Call<List<PlaceGroup>> call = service.getPlaceGroups(index);
        calls.add(call);
        call.enqueue(new Callback<List<PlaceGroup>>() {
            @Override
            public void onResponse(Call<List<PlaceGroup>> call, Response<List<PlaceGroup>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                calls.remove(call);
                // Integer.valueOf makes this remove(Object), which removes by value. With an int
                // it would be remove(int) and remove by position: removing section 3 from a
                // one-entry list would throw IndexOutOfBoundsException.
                loadingSections.remove(Integer.valueOf(index));
                // Cached for the presenter's lifetime; later calls to showSection for this index
                // never request the groups again.
                sections.put(index, response.body());
                if (section == index) {
                    showGroups(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<PlaceGroup>> call, Throwable t) {
                calls.remove(call);
                // Also cleared on failure and nothing is cached, so a later showSection for this
                // index sends a new request.
                loadingSections.remove(Integer.valueOf(index));
                ifViewAttached(view -> view.showToast(view.getContext().getString(R.string.no_connection)));
            }
        });
    }

    private void showGroups(List<PlaceGroup> groups) {
        // Refilled in place, like plans, so holders of getPlaceGroups' list see the new groups.
        placeGroups.clear();
        placeGroups.addAll(groups);
        ifViewAttached(view -> {
            view.setupMap();
            view.onLoadFinished();
        });
    }

    @Override
    public void destroy() {
        // Loops over a copy, so any removal from calls made by a callback cannot disturb this
        // loop.
        for (Call<?> call : new ArrayList<>(calls)) {
            call.cancel();
        }
        super.destroy();
    }
}
