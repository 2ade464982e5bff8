/*
 * Screen controller that lists the groups and exhibits of one tour and implements NestedListView
 * for NestedListPresenter. On attach it themes the header, checks connectivity and wires
 * pull-to-refresh. A new view state triggers fetchExhibits, while a restored one re-renders the
 * response and scroll position kept in NestedViewState, which showExhibits fills. A ViewSwitcher
 * toggles between the list and an empty view.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.nested.list;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import shared.app.core.di.AppComponent;
import app.common.core.events.UpdateEvent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;

import mobi.telvonia.sroda.controllers.nested.list.model.NestedViewState;
import mobi.telvonia.sroda.controllers.nested.list.recyclerview.NestedAdapter;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.Subscribe;

import core.app.base.ui.widget.BackArrowView;

public class NestedController extends MvpViewStateController<NestedListView, NestedListPresenter, NestedViewState> implements NestedListView {

    @BindView(R.id.activity_main)
    protected ConstraintLayout container;

    @BindView(R.id.header_layout)
    protected ConstraintLayout header;

    @BindView(R.id.listView)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.back_arrow)
    protected BackArrowView icBack;

    @BindView(butterknife.R.id.title)
    protected TextView tourTitle;

    @BindView(R.id.count)
    protected TextView exhibitsCount;

    @BindView(R.id.divider)
    protected View divider;

    @BindView(R.id.circle_progress_bar)
    protected ProgressBar progressBar;

    /**
     * Must be set through setTourId before createPresenter runs, which passes it on; a value of 0
     * hides the header in onAttach.
     */
    private Integer tourId;
    private String title;
    /**
     * Latest snackbar shown; onDetach dismisses it.
     */
    private Snackbar snackbar;

    /**
     * The retry action re-checks connectivity and refetches only when online; if still offline,
     * that check shows a new snackbar and replaces the stored reference.
     */
    private void showNoInternetSnackbar() {

        Snackbar snackbar = Snackbar.make(container, getActivity().getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(getActivity().getString(R.string.no_internet_connection_retry_btn), view -> {
            if (isNetworkAvailable()) {
                getPresenter().fetchExhibits();
            }
        });

        snackbar.setActionTextColor(
                ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));

        this.snackbar = snackbar;
        this.snackbar.show();
    }

    /**
     * True when an active network is connected or connecting; otherwise it shows the no-internet
     * snackbar as a side effect before returning false, so every caller triggers the snackbar when
     * offline.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnectedOrConnecting()) {
                return true;
            }
        }

        showNoInternetSnackbar();

        return false;
    }

    public NestedController setTourId(Integer tourId) {
        this.tourId = tourId;
        return this;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Records the first visible row; the cast relies on showExhibits having installed a
     * LinearLayoutManager.
     */
    @Override
    public void saveScrollPosition() {
        if (recyclerView != null) {
            getViewState().setScrollPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    /**
     * Switches only when the list is showing, so repeated calls don't toggle back to the list.
     */
    @Override
    public void showEmptyView() {
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // A tourId of 0 hides the title and count header.
        if (tourId == 0) {
            header.setVisibility(View.GONE);
        }

        // Called for its side effect of showing the snackbar when offline; the result is ignored.
        isNetworkAvailable();

        // apply theme
        AppSettings appSettings = AppComponent.getInstance().getSettings();

        ThemeUtils.applyIcon(getApplicationContext(),
                icBack,
                AppSettings.getIcon(IconIds.i_arrow_left),
                appSettings.getTextColor());

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, tourTitle, exhibitsCount);
        ThemeUtils.applyLabelColor(getContext(), tourTitle, exhibitsCount);
        // The title is set only when setTitle supplied one; otherwise the layout's text stays.
        if (title != null) {
            tourTitle.setText(title);
        }

        swipeRefreshLayout.setColorSchemeColors(
                ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

        // Pull-to-refresh empties the current lists before refetching and notifies the adapter, so
        // no stale rows show while the request runs; the adapter may be absent if nothing was
        // rendered yet.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            if (getPresenter().getData() != null && getPresenter().getData().getGroups() != null && getPresenter().getData().getExhibits() != null) {
                getPresenter().getData().getGroups().clear();
                getPresenter().getData().getExhibits().clear();
            }
            getPresenter().setRefreshing(false);
            getPresenter().fetchExhibits();
            if (recyclerView == null || recyclerView.getAdapter() == null)
                return;
            recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @OnClick(R.id.back_arrow_linear)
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
        // Dismisses the stored snackbar so an indefinite one doesn't outlive this screen.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        super.onDetach(view);
    }

    /**
     * Event-bus handler that reapplies a 1.0 text scale to the header labels and redraws the rows,
     * returning early when views are unbound or no adapter exists.
     */
    @Subscribe
    public void onEvent(UpdateEvent message) {

        Log.d("NestedController", "onEvent: ");

        ThemeUtils.applyTextScale(
                getApplicationContext(),
                1.0f,
                tourTitle,
                exhibitsCount);

        if (recyclerView == null || recyclerView.getAdapter() == null)
            return;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A new view state has nothing cached, so data is fetched from the server.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().setRefreshing(false);
        getPresenter().fetchExhibits();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

        // When the instance was not retained, the response saved by showExhibits goes back to the
        // presenter and is redrawn without a network call, then the saved scroll position is
        // applied.
        if (!instanceStateRetained) {
            getPresenter().setRefreshing(true);
            getPresenter().setData(getViewState().getResponse());
            getPresenter().updateView();

            if (getViewState().getScrollPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getScrollPosition());

            }
        }
    }

    public NestedController setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Posts its work to the UI thread. With items, it makes the list visible, saves the response
     * for restoration, installs a new adapter and layout manager, and shows the item count; for
     * example, 3 groups plus 5 exhibits shows 8.
     */
    @Override
    public void showExhibits() {
        getActivity().runOnUiThread(() -> {

            if (getPresenter().getItemCount() == 0) {

                showEmptyView();
            } else {
                if (recyclerView == null) {
                    return;
                }
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }

                getViewState().setResponse(getPresenter().getData());

                recyclerView.setAdapter(new NestedAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                exhibitsCount.setText(Integer.toString(getPresenter().getItemCount()));
            }
        });
    }

    /**
     * Built from the current tourId and a ReferenceHolder service from ServiceLocator.
     */
    @Override
    public NestedListPresenter createPresenter() {
        return new NestedListPresenter(this.tourId, ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public NestedViewState createViewState() {
        return new NestedViewState();
    }

    @Override
    public void showMessage(String message) {
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
