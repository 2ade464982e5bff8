/*
 * Conductor screen that lists the groups and exhibits of one exhibition, using a Mosby view state
 * so the loaded response and scroll position survive recreation. setPosition and setTitle must be
 * called before the controller attaches: the position becomes the presenter's exhibition id, and a
 * position of zero hides the header. A new view state triggers a network fetch, while a restored
 * one hands the cached response back to the presenter without fetching. The presenter answers
 * through loadData or hideRecyclerView, which flip a two-child ViewSwitcher between the list and
 * its other view; pull-to-refresh and the offline snackbar's action both refetch.
 */
package mobi.telvonia.sroda.controllers.nested.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.common.services.ServiceLocator;
import app.common.core.events.UpdateEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import core.app.base.data.ReferenceHolder;
import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedViewState;
import mobi.telvonia.sroda.controllers.nested.list.recyclerview.NestedAdapter;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.Subscribe;

import shared.app.core.di.AppComponent;

public class NestedController extends MvpViewStateController<NestedView, NestedPresenter, NestedViewState> implements NestedView {

    //region @Variables
    @BindView(R.id.background_color)
    protected BackArrowView icBack;
    @BindView(R.id.transition_current_scene)
    protected TextView tourTitle;
    @BindView(R.id.done)
    protected View divider;
    @BindView(R.id.coupon_container)
    protected TextView exhibitsCount;
    @BindView(R.id.help_image)
    protected ConstraintLayout header;

    @BindView(R.id.affiliation_image)
    protected ConstraintLayout container;
    @BindView(R.id.loadingView)
    protected RecyclerView recyclerView;
    @BindView(R.id.wrap_reverse)
    protected ViewSwitcher viewSwitcher;
    @BindView(butterknife.R.id.tag_transition_group)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.clip_vertical)
    protected ProgressBar progressBar;

    private String title;
    /**
     * Used both as the exhibition id given to the presenter and to decide whether the header
     * shows; null until setPosition is called.
     */
    private Integer position;

    private Snackbar snackbar;
    //endregion

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // The Integer is unboxed here, so a controller attached without setPosition throws a
        // NullPointerException.
        if (position == 0) {
            header.setVisibility(View.GONE);
        }

        // Called only for its side effect: when offline it shows the retry snackbar, and the
        // returned boolean is ignored.
        isNetworkAvailable();

        AppSettings settings = AppComponent.getInstance().getSettings();

        ThemeUtils.applyIcon(getApplicationContext(), icBack,
                AppSettings.getIcon(IconIds.i_arrow_left),
                settings.getTextColor());

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, tourTitle, exhibitsCount);

        ThemeUtils.applyLabelColor(getContext(), tourTitle, exhibitsCount);

        if (title != null) {
            tourTitle.setText(title);
        }

        swipeRefreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));
        // Empties both lists in place, so getItemCount drops to zero, then starts an asynchronous
        // fetch. The adapter is notified before the reply arrives, so it redraws from the cleared
        // lists until loadData installs a fresh adapter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getResponse() != null && getPresenter().getResponse().getGroups() != null && getPresenter().getResponse().getExhibits() != null) {
                getPresenter().getResponse().getGroups().clear();
                getPresenter().getResponse().getExhibits().clear();
            }
            getPresenter().setRefreshing(false);
            getPresenter().fetchData();
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

    }

    private void showConnectionSnackbar() {
        // The snackbar stays until dismissed. Its action refetches only when connected, and a
        // failed check inside isNetworkAvailable shows a new snackbar, so the retry offer
        // reappears while the device is still offline.
        snackbar = Snackbar.make(container, getActivity().getString(R.string.number_go_button), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getActivity().getString(R.string.numbers_display), view1 -> {
            if (isNetworkAvailable()) {
                getPresenter().fetchData();
            }
        });
        snackbar.setActionTextColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
        snackbar.show();
    }

    /**
     * True when the active network is connected or connecting. A null NetworkInfo, meaning no
     * active network, counts as offline, and every offline result also shows the snackbar.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            showConnectionSnackbar();

            return false;
        }
    }

    @OnClick(R.id.barrier)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_exhibits, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDetach(View view) {
        // The snackbar has indefinite length, so it is dismissed here or it would stay on screen
        // after this view is gone.
        if (snackbar != null) snackbar.dismiss();

        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(UpdateEvent event) {
        Log.d("NestedController", "onEvent: ");

        ThemeUtils.applyTextScale(getApplicationContext(), 1.0F, new TextView[]{tourTitle, exhibitsCount});

        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public NestedPresenter createPresenter() {
        // The value passed through setPosition becomes the exhibition id sent in the request.
        return new NestedPresenter(position, ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public NestedViewState createViewState() {

        return new NestedViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Only on a fresh view state: refreshing is cleared and data is fetched from the network.
        getPresenter().setRefreshing(false);
        getPresenter().fetchData();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // Runs when the view state came back from saved state rather than from a retained
        // instance. The cached response is handed to the presenter and drawn without a network
        // call, then the list scrolls to the saved first visible row.
        if (!instanceStateRetained) {
            getPresenter().setRefreshing(true);
            getPresenter().setResponse(getViewState().getResponse());
            getPresenter().updateView();

            if (getViewState().getScrollPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getScrollPosition());
            }
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showError(final String error) {
        // Posted to the UI thread so the toast can be requested from any thread.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void loadData() {
        getActivity().runOnUiThread(() -> {

            // An empty result switches away from the list. Otherwise the list is made visible, the
            // response is cached in the view state for later restores, and a new adapter and
            // layout manager are set; for example, 2 groups and 3 exhibits show a count of 5.
            if (getPresenter().getItemCount() == 0) {
                hideRecyclerView();
            } else if (recyclerView != null) {
                // showNext toggles between the two children, so it is only called when the list is
                // not already showing.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }
                getViewState().setResponse(getPresenter().getResponse());
                recyclerView.setAdapter(new NestedAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                exhibitsCount.setText(Integer.toString(getPresenter().getItemCount()));
            }
        });
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fluent setter; onAttach writes the title to the header only if it is non-null, so it must be
     * set before attaching to appear.
     */
    public NestedController setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void saveScrollPosition() {
        if (recyclerView != null) {
            // Stores the index of the first visible row for a later restore; the cast relies on
            // the LinearLayoutManager set in loadData.
            getViewState().setScrollPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    public NestedController setPosition(Integer position) {
        this.position = position;
        return this;
    }

    @Override
    public void hideRecyclerView() {
        // Switches only when the list is the current child, so repeated calls do not flip the list
        // back into view.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }
}
