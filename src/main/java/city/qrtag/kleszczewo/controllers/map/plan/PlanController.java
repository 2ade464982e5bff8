/*
 * Screen for plans and maps, driven by the plan module type in the app settings. On attach, it
 * rebuilds a bottom navigation menu from the configured sections and, depending on the module
 * type, either wires that menu to PlanPresenter.showSection or asks the presenter to load data.
 * The presenter calls back through PlanView: setupSpinner and updateEmptyState handle the plan
 * list and its image, and setupMap handles the map child controller with its place-group spinner.
 * Both spinners wrap the presenter's own lists, so their contents follow what the presenter puts
 * there.
 */
package city.qrtag.kleszczewo.controllers.map.plan;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.app.base.data.ReferenceHolder;

import city.qrtag.kleszczewo.R;
import shared.app.core.di.AppComponent;
import mobi.telvonia.sroda.controllers.ControllerMap;
import mobi.telvonia.sroda.controllers.places.PlaceGroup;
import mobi.telvonia.sroda.controllers.places.PlanViewState;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.common.services.ServiceLocator;

import core.app.base.ui.drawable.PathDrawableLoader;

import mobi.telvonia.sroda.controllers.map.plan.PlanPresenter;
import mobi.telvonia.sroda.controllers.map.plan.PlanView;

public class PlanController extends MvpViewStateController<PlanView, PlanPresenter, PlanViewState> implements PlanView {

    /**
     * Image view for a plan file; onAttach hides it in every module type except the file type.
     */
    @BindView(R.id.map) protected PhotoView map;
    @BindView(R.id.map_container) protected FrameLayout mapContainer;
    @BindView(R.id.map_progress) protected ProgressBar progressBar;
    @BindView(R.id.plan_spinner) protected AppCompatSpinner spinner;
    @BindView(R.id.map_spinner) protected AppCompatSpinner mapSpinner;
    @BindView(R.id.no_plans) protected TextView noPlansTV;
    /**
     * Map child controller, not bound from the layout. setupMap creates it once, and
     * MapSpinnerListener and onPlanSelected read it directly.
     */
    ControllerMap mapController;
    @BindView(R.id.bottom_navigation) protected BottomNavigationView bottomNavigation;

    private PlanSpinnerAdapter mapSpinnerAdapter;
    private PlanSpinnerAdapter spinnerAdapter;

    /**
     * A null url does nothing, so the progress bar stays up. Otherwise the bar is hidden and the
     * image is loaded at screen width on both sides, fitted to center, with a 10%-size thumbnail
     * first and no memory cache.
     */
    final void loadMap(String url) {
        if(url != null) {
            progressBar.setVisibility(View.GONE);
            if (map != null) {
                Glide.with(getContext()).load(url)
                        .apply(new RequestOptions().override(ThemeUtils.getScreenSize(getActivity(), null).x, ThemeUtils.getScreenSize(getActivity(), null).x).fitCenter().skipMemoryCache(true)
                                .dontAnimate())
                        .thumbnail(0.1f)
                        .into(map);
            } else {
                Glide.with(getContext()).clear(map);
            }
        }
    }


    /**
     * Only toggles the map spinner: true shows it, false removes it from the layout.
     */
    @Override
    public void setMapLoading(boolean on){
        if(on){
            mapSpinner.setVisibility(View.VISIBLE);
        } else{
            mapSpinner.setVisibility(View.GONE);
        }
    }


    @Override
    public void showToast(String text) {
        // The toast is posted to the UI thread, so callers on any thread can use this method.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onLoadFinished() {

    }

    @NonNull
    @Override
    public PlanPresenter createPresenter() {
        // The presenter gets fresh empty collections, which it fills and exposes through
        // getPlaceGroups and getPlans.
        return new PlanPresenter(new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new ArrayList<>(), new ArrayList<>() , ServiceLocator.createService(ReferenceHolder.class));
    }

    /**
     * Returns the activity, so the Glide and Toast calls in this class use the activity as their
     * context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void setupMap() {
        mapSpinner.setVisibility(View.VISIBLE);
        // The map controller and its child router are created only on the first call. Later calls
        // keep the same map but rebuild the spinner adapter from the presenter's place groups.
        if(mapController == null) {
            mapController = ControllerMap.newInstance();
            Router router = getChildRouter(mapContainer, null);
            router.setRoot(RouterTransaction.with(mapController));
        }
        mapSpinnerAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, getPresenter().getPlaceGroups());
        mapSpinner.setAdapter(mapSpinnerAdapter);

        // The listener is attached after the adapter is set. The spinner then reports its
        // selection, and the listener passes that group's places to the map.
        mapSpinner.setOnItemSelectedListener(new MapSpinnerListener(this));
    }

    @Override
    public void updateEmptyState() {
        // Precondition: setupSpinner has run, or getAdapter() returns null here.
        if(spinner.getAdapter().getCount() > 0) {
            if (noPlansTV.getVisibility() == View.VISIBLE) {
                noPlansTV.setVisibility(View.GONE);
            }
            // The spinner adapter wraps the same getPlans list, so a count above zero means index
            // 0 exists and the first plan's image is shown.
            loadMap(getPresenter().getPlans().get(0).getImage());
        } else {
            if(noPlansTV.getVisibility() == View.GONE) {
                // Text defaults are applied only when the empty message goes from hidden to shown.
                ThemeUtils.applyTextDefaults(getApplicationContext(), noPlansTV);
                noPlansTV.setVisibility(View.VISIBLE);
            }
            if(spinner.getVisibility() == View.VISIBLE) {
                spinner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);


        AppSettings config = AppComponent.getInstance().getSettings();
        bottomNavigation.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
        // onAttach runs on every attach, so the menu is cleared first; otherwise the items would
        // be added again.
        bottomNavigation.getMenu().clear();
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // The checked and unchecked enabled states both map to the main color, so labels keep one
        // color whether or not they are selected.
        int[] colors = new int[] {config.getMainColor(), config.getMainColor()};
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked }, // enabled
                new int[] { android.R.attr.state_enabled,  android.R.attr.state_checked }  // enabled
        };
        bottomNavigation.setItemTextColor(new ColorStateList(states, colors));
        // Sections of type 4, 5, 6 and 3 become items 100 to 103, in menu order 1 to 4; sections
        // of other types are skipped. Type 3 takes a fixed string title and the others take the
        // section's title. A repeated type adds another item with the same id.
        for (StartSectionItem section : config.getItems()) {
            if (section.getType() == 4) {
                MenuItem item = bottomNavigation.getMenu().add(Menu.NONE, 100, 1, ThemeUtils.getTitle(section));
                File file = AppSettings.getIconFile(section.getIcon());
                if (file != null) {
                    // The icon file is drawn and tinted with SRC_IN, so its shape takes the main
                    // color; without a file the item has no icon.
                    Drawable d = new PathDrawableLoader(file.getAbsolutePath()).load(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setEnabled(true);
            }
            if (section.getType() == 5) {
                MenuItem item = bottomNavigation.getMenu().add(Menu.NONE, 101, 2, ThemeUtils.getTitle(section));
                File file = AppSettings.getIconFile(section.getIcon());
                if (file != null) {
                    Drawable d = new PathDrawableLoader(file.getAbsolutePath()).load(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setEnabled(true);
            }
            if (section.getType() == 6) {
                MenuItem item = bottomNavigation.getMenu().add(Menu.NONE, 102, 3, ThemeUtils.getTitle(section));
                File file = AppSettings.getIconFile(section.getIcon());
                if (file != null) {
                    Drawable d = new PathDrawableLoader(file.getAbsolutePath()).load(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setEnabled(true);
            }
            if (section.getType() == 3) {
                MenuItem item = bottomNavigation.getMenu().add(Menu.NONE, 103, 4, R.string.plan_all_btn);
                File file = AppSettings.getIconFile(section.getIcon());
                if (file != null) {
                    Drawable d = new PathDrawableLoader(file.getAbsolutePath()).load(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setEnabled(true);
            }
        }

        // getPlanModuleType() must be non-null, because equals is called on it.
        if (config.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_map))) {
            // Id 100 shows section 0, 101 shows section 2, 102 shows section 1 and 103 shows
            // section 3; any other id is accepted without action. Returning true marks the tapped
            // item as selected.
            bottomNavigation.setOnNavigationItemSelectedListener(menuItem -> {
                switch (menuItem.getItemId()) {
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
            // The menu slides in over 750 ms as it is made visible.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
            anim.setDuration(750);
            bottomNavigation.startAnimation(anim);
            bottomNavigation.setVisibility(View.VISIBLE);
            // Selecting item 100 runs the listener as a tap would, so the screen opens on section
            // 0.
            bottomNavigation.setSelectedItemId(100);
        } else if (config.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
            // Outside the map type no menu is shown, and loadData is called instead.
            getPresenter().loadData();
            bottomNavigation.setVisibility(View.GONE);
        } else {
            getPresenter().loadData();
            bottomNavigation.setVisibility(View.GONE);
        }
        // In the file type, the map container is hidden and the progress bar stays up until
        // loadMap gets a url; in other types, the plan image view is hidden.
        if (config.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
            mapContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getPresenter().loadData();
        } else {
            map.setVisibility(View.GONE);
        }

    }


    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupSpinner() {
        spinner.setVisibility(View.VISIBLE);
        // The adapter wraps getPresenter().getPlans(), the same list that updateEmptyState
        // indexes.
        spinnerAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, getPresenter().getPlans());
        spinner.setAdapter(spinnerAdapter);
        // Selections on this spinner go to a PlanSpinnerListener bound to this controller.
        spinner.setOnItemSelectedListener(new PlanSpinnerListener(this));
    }

    @Override
    public void onNewViewStateInstance() {

    }

    /**
     * Nothing is restored from the view state; the new-instance and restore callbacks do nothing.
     */
    @Override
    public PlanViewState createViewState() {
        return new PlanViewState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @Override
    public void onPlanSelected(PlaceGroup item) {
        // Before the map controller is ready, the data goes to setPlaces and later to updatePlaces.
        // mapController is null until setupMap runs.
        if (mapController.isReady()) {
            mapController.updatePlaces(item.getItems());
        } else {
            mapController.setPlaces(item.getItems());
        }
    }
}
