/*
 * Shows the app's plans in one of two ways chosen by the plan module setting: as a single zoomable
 * image in file mode, or as a map in a child ControllerMap. In map mode a bottom navigation built
 * from the settings' items picks sections. The presenter drives the view through the PlanView
 * callbacks: setupSpinner and updateEmptyState for plans, and setupMap and onPlanSelected for
 * place groups. The two spinner listeners forward selections to the map controller, which reads
 * mapSpinner and mapController through their package-private fields.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import shared.app.core.di.AppComponent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import core.app.base.ui.drawable.PathDrawableLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mobi.telvonia.sroda.controllers.ControllerMap;
import mobi.telvonia.sroda.controllers.places.PlaceGroup;
import mobi.telvonia.sroda.controllers.places.PlanViewState;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class PlanController extends MvpViewStateController<PlanView, PlanPresenter, PlanViewState> implements PlanView {

    @BindView(R.id.masked)
    protected ProgressBar progressBar;

    @BindView(R.id.position)
    protected AppCompatSpinner spinner;

    @BindView(R.id.media_actions)
    protected AppCompatSpinner mapSpinner;

    @BindView(R.id.map_spinner)
    protected PhotoView map;

    @BindView(R.id.notifications_description)
    protected TextView noPlansTV;

    @BindView(R.id.map_view)
    protected FrameLayout mapContainer;

    @BindView(R.id.bottom_sheet_header)
    protected BottomNavigationView bottomNavigation;

    /**
     * Created once by setupMap and kept for later calls; onPlanSelected and the map spinner
     * listener need it to be set first.
     */
    ControllerMap mapController;

    private PlanSpinnerAdapter planAdapter;
    private PlanSpinnerAdapter mapAdapter;

    /**
     * A null url leaves everything unchanged, including the progress bar. Otherwise the progress
     * bar is hidden and the image is loaded as a square the width of the screen.
     */
    final void loadMap(String url) {
        if (url != null) {
            progressBar.setVisibility(View.GONE);
            if (map != null) {
                Glide.with(getContext())
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .override(ThemeUtils.getScreenSize(getActivity(), null).x, ThemeUtils.getScreenSize(getActivity(), null).x)
                                        .fitCenter()
                                        .skipMemoryCache(true)
                                        .dontAnimate()
                        )
                        .thumbnail(0.1F)
                        .into(map);
            } else {
                Glide.with(getContext())
                        .clear(map);
            }
        }
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void setMapLoading(boolean loading) {
        if (loading) {
            mapSpinner.setVisibility(View.VISIBLE);
        } else {
            mapSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Glide and ThemeUtils calls here use the activity as their context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setupMap() {
        mapSpinner.setVisibility(View.VISIBLE);
        // The child router over mapContainer gets a root only once, so repeated calls do not add a
        // second map controller.
        if (mapController == null){
            mapController = ControllerMap.newInstance();
            Router router = getChildRouter(mapContainer, null);
            router.setRoot(
                    RouterTransaction.with(mapController)
            );
        }
        // The map spinner's adapter is rebuilt from the presenter's place groups on every call,
        // and PlanSpinnerSelectionListener casts its items back to PlaceGroup.
        mapAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, getPresenter().getPlaceGroups());
        mapSpinner.setAdapter(mapAdapter);
        mapSpinner.setOnItemSelectedListener(new PlanSpinnerSelectionListener(this));
    }

    @Override
    public void updateEmptyState() {
        // Needs setupSpinner to have set an adapter first. With at least one plan, the hint is
        // hidden and the first plan's image is shown; with none, the hint is styled and shown and
        // the spinner hidden.
        if (spinner.getAdapter().getCount() > 0) {
            if (noPlansTV.getVisibility() == View.VISIBLE) noPlansTV.setVisibility(View.GONE);
            loadMap(getPresenter().getPlans().get(0).getImage());
        } else {
            if (noPlansTV.getVisibility() == View.GONE) {
                ThemeUtils.applyTextDefaults(getApplicationContext(), noPlansTV);
                noPlansTV.setVisibility(View.VISIBLE);
            }
            if (spinner.getVisibility() == View.VISIBLE) spinner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        AppSettings appSettings = AppComponent.getInstance().getSettings();

        bottomNavigation.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));

        // onAttach runs on every attach, so the menu is emptied before items are added again.
        bottomNavigation.getMenu().clear();
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        // Both the unchecked and the checked state get the main color, so labels do not change
        // color with selection.
        int[] colors = new int[]{appSettings.getMainColor(), appSettings.getMainColor()};
        int[][] transitionStatus = new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled,  android.R.attr.state_checked}
        };
        ColorStateList menuColors = new ColorStateList(transitionStatus, colors);

        bottomNavigation.setItemTextColor(menuColors);

        List<StartSectionItem> items = appSettings.getItems();
        Iterator<StartSectionItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            StartSectionItem item = iterator.next();
            // Item types map to fixed menu ids and orders: type 4 gives 100, type 5 gives 101,
            // type 6 gives 102 and type 3 gives 103, each in order 1 to 4. Icons come from the
            // item's icon file tinted with the main color using SRC_IN, and an item without a file
            // gets no icon.
            if (item.getType() == 4) {
                MenuItem menuItem = bottomNavigation.getMenu().add(Menu.NONE, 100, 1, ThemeUtils.getTitle(item));
                File icon = AppSettings.getIconFile(item.getIcon());
                if (icon != null) {
                    PathDrawableLoader fileIcon = new PathDrawableLoader(icon.getAbsolutePath());
                    Drawable svgDrawable = fileIcon.load(getContext());
                    svgDrawable.setColorFilter(appSettings.getMainColor(), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(svgDrawable);
                }
                menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menuItem.setEnabled(true);
            }
            if (item.getType() == 5) {
                MenuItem menuItem = bottomNavigation.getMenu().add(Menu.NONE, 101, 2, ThemeUtils.getTitle(item));
                File icon = AppSettings.getIconFile(item.getIcon());
                if (icon != null) {
                    PathDrawableLoader fileIcon = new PathDrawableLoader(icon.getAbsolutePath());
                    Drawable svgDrawable = fileIcon.load(getContext());
                    svgDrawable.setColorFilter(appSettings.getMainColor(), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(svgDrawable);
                }
                menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menuItem.setEnabled(true);
            }
            if (item.getType() == 6) {
                MenuItem menuItem = bottomNavigation.getMenu().add(Menu.NONE, 102, 3, ThemeUtils.getTitle(item));
                File icon = AppSettings.getIconFile(item.getIcon());
                if (icon != null) {
                    PathDrawableLoader fileIcon = new PathDrawableLoader(icon.getAbsolutePath());
                    Drawable svgDrawable = fileIcon.load(getContext());
                    svgDrawable.setColorFilter(appSettings.getMainColor(), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(svgDrawable);
                }
                menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menuItem.setEnabled(true);
            }
            if (item.getType() == 3) {
                // Unlike the other types, this item takes its title from a string resource rather
                // than from the item.
                MenuItem menuItem = bottomNavigation.getMenu().add(Menu.NONE, 103, 4, R.string.plan_all_btn);
                File icon = AppSettings.getIconFile(item.getIcon());
                if (icon != null) {
                    PathDrawableLoader fileIcon = new PathDrawableLoader(icon.getAbsolutePath());
                    Drawable svgDrawable = fileIcon.load(getContext());
                    svgDrawable.setColorFilter(appSettings.getMainColor(), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(svgDrawable);
                }
                menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menuItem.setEnabled(true);
            }
        }

        if (appSettings.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_map))) {
            bottomNavigation.setOnNavigationItemSelectedListener((MenuItem item) -> {
                // Menu ids do not map to sections in order: 101, from type 5, opens section 2, and
                // 102, from type 6, opens section 1. Returning true shows the tapped item as
                // selected.
                switch (item.getItemId()) {
                    case 100:
                        getPresenter().showSection(0);
                        break;
                    case 101:
                        getPresenter().showSection(2);
                        break;
                    case 102:
                        getPresenter().showSection(1);
                        break;
                    case 103:
                        getPresenter().showSection(3);
                        break;
                }
                return true;
            });
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
            anim.setDuration(750);
            bottomNavigation.startAnimation(anim);
            bottomNavigation.setVisibility(View.VISIBLE);
            // The listener is set before this call, so selecting id 100 asks the presenter for
            // section 0. This works only if a type 4 item was added.
            bottomNavigation.setSelectedItemId(100);
        } else {
            // In file mode and in any other non-map mode, the presenter loads data directly and
            // the bottom navigation is hidden.
            if (appSettings.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
                getPresenter().loadData();
                bottomNavigation.setVisibility(View.GONE);
            } else {
                getPresenter().loadData();
                bottomNavigation.setVisibility(View.GONE);
            }
        }

        if (appSettings.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
            // In file mode the map container is hidden and the progress bar shown until loadMap
            // receives a url. In every other mode the image view is hidden instead.
            mapContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getPresenter().loadData();


        } else {
            map.setVisibility(View.GONE);
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view =  inflater.inflate(R.layout.fragment_plan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupSpinner() {
        spinner.setVisibility(View.VISIBLE);
        // Spinner rows come from the presenter's plan list, and selections go to
        // PlanListSelectionListener.
        planAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, getPresenter().getPlans());
        spinner.setAdapter(planAdapter);
        spinner.setOnItemSelectedListener(new PlanListSelectionListener(this));
    }

    @Override
    public PlanPresenter createPresenter() {
        // The presenter receives fresh empty collections and a ReferenceHolder service obtained
        // from ServiceLocator.
        return new PlanPresenter(new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new ArrayList<>(), new ArrayList<>(), ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public PlanViewState createViewState() {
        return new PlanViewState();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void onPlanSelected(PlaceGroup placeGroup) {
        // A map controller that is already ready gets updatePlaces; before that, setPlaces hands
        // it the group's items.
        if (mapController.isReady()) {
            mapController.updatePlaces(placeGroup.getItems());
        } else {
            mapController.setPlaces(placeGroup.getItems());
        }
    }

    @Override
    public void showToast(String message) {
        // Posted to the UI thread, so the presenter may call this from any thread.
        this.getActivity().runOnUiThread(
                () -> Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show()
        );
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }
}
