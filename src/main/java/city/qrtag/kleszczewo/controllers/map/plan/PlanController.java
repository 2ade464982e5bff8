package city.qrtag.kleszczewo.controllers.map.plan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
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

import c.a.a.e.c_2;

import city.qrtag.kleszczewo.R;
import city.qrtag.kleszczewo.application.ThisApplication;
import city.qrtag.kleszczewo.controllers.ControllerMap;
import city.qrtag.kleszczewo.controllers.plan.model.PlanImage;
import city.qrtag.kleszczewo.controllers.plan.model.PlanItem;
import city.qrtag.kleszczewo.controllers.plan.model.PlanViewState;
import city.qrtag.kleszczewo.start_section.data.model.config.AppConfig;
import city.qrtag.kleszczewo.start_section.data.model.MenuEntry;
import city.qrtag.kleszczewo.utils.UiUtils;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import d.a.a.e_2;
import d.a.a.f.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows an interactive map with category tabs or static plan images, chosen by the configured plan
 * module.
 */
public class PlanController extends MvpViewStateController<PlanView, PlanPresenter, PlanViewState> implements PlanView {

    @BindView(R.id.map) protected PhotoView map;
    @BindView(R.id.map_container) protected FrameLayout mapContainer;
    @BindView(R.id.map_progress) protected ProgressBar progressBar;
    @BindView(R.id.plan_spinner) protected AppCompatSpinner spinner;
    @BindView(R.id.map_spinner) protected AppCompatSpinner mapSpinner;
    @BindView(R.id.no_plans) protected TextView noPlansTV;
    ControllerMap mapController;
    @BindView(R.id.bottom_navigation) protected BottomNavigationView bottomNavigation;

    private PlanSpinnerAdapter mapSpinnerAdapter;
    private PlanSpinnerAdapter spinnerAdapter;

    /**
     * A null url does nothing and leaves the progress bar visible.
     */
    final void loadMap(String url) {
        if(url != null) {
            progressBar.setVisibility(View.GONE);
            if (map != null) {
                e_2.b(getContext()).a(url)
                        .a(new h_2().a(UiUtils.getScreenSize(getActivity(), null).x, UiUtils.getScreenSize(getActivity(), null).x).b().a(true)
                                .d())
                        .b(0.1f)
                        .a(map);
            } else {
                e_2.b(getContext()).a(map);
            }
        }
    }


    @Override
    public void setMapLoading(boolean on){
        if(on){
            mapSpinner.setVisibility(View.VISIBLE);
        } else{
            mapSpinner.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMessage(String text) {
        // Posted to the UI thread so it works when called from a background thread.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void clearMessage() {

    }

    @NonNull
    @Override
    public PlanPresenter createPresenter() {
        // The presenter gets fresh empty collections, which it fills and exposes through
        // getMapItems and getPlanImages.
        return new PlanPresenter(new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new ArrayList<>(), new ArrayList<>() , c.a.a.e.d_2.b(c_2.class));
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void setupMapSpinner() {
        mapSpinner.setVisibility(View.VISIBLE);
        // The map child controller is created and routed only once; later calls only rebuild the
        // spinner adapter.
        if(mapController == null) {
            mapController = ControllerMap.newInstance();
            Router router = getChildRouter(mapContainer, null);
            router.setRoot(RouterTransaction.with(mapController));
        }
        mapSpinnerAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, getPresenter().getMapItems());
        mapSpinner.setAdapter(mapSpinnerAdapter);

        mapSpinner.setOnItemSelectedListener(new MapSpinnerListener(this));
    }

    @Override
    public void updateContent() {
        // Precondition: setupPlanSpinner has run, or getAdapter() returns null here.
        if(spinner.getAdapter().getCount() > 0) {
            if (noPlansTV.getVisibility() == View.VISIBLE) {
                noPlansTV.setVisibility(View.GONE);
            }
            // Shows the first plan image; later choices come through the spinner listener.
            loadMap(((PlanImage) getPresenter().getPlanImages().get(0)).getUrl());
        } else {
            if(noPlansTV.getVisibility() == View.GONE) {
                // The text style is applied only on the switch from GONE to VISIBLE.
                UiUtils.applyTextStyle(getApplicationContext(), noPlansTV);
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


        AppConfig config = ThisApplication.getInstance().getAppConfig();
        bottomNavigation.setBackgroundColor(UiUtils.getColor(getContext(), UiUtils.ColorKey.primaryColor));
        // The menu is rebuilt on every attach, so old entries are cleared first to avoid
        // duplicates.
        bottomNavigation.getMenu().clear();
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Both states get the main color, so checked and unchecked labels look the same.
        int[] colors = new int[] {config.getMainColor(), config.getMainColor()};
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked }, // enabled
                new int[] { android.R.attr.state_enabled,  android.R.attr.state_checked }  // enabled
        };
        bottomNavigation.setItemTextColor(new ColorStateList(states, colors));
        // Entry types 4, 5, 6 and 3 become item ids 100 to 103 in menu order 1 to 4. A type seen
        // twice adds a second item with the same id.
        for (MenuEntry m : config.getMenuEntries()) {
            if (m.getType().intValue() == 4) {
                MenuItem item = bottomNavigation.getMenu().add(0, 100, 1, UiUtils.getTitle(m));
                File file = AppConfig.getCachedFile(m.getIconPath());
                if (file != null) {
                    // Tinted with the main color. Without a cached file the item has no icon.
                    Drawable d = new c.a.a.f.e.a_2(file.getAbsolutePath()).a(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                item.setShowAsActionFlags(2);
                item.setEnabled(true);
            }
            if (m.getType().intValue() == 5) {
                MenuItem item = bottomNavigation.getMenu().add(0, 101, 2, UiUtils.getTitle(m));
                File file = AppConfig.getCachedFile(m.getIconPath());
                if (file != null) {
                    Drawable d = new c.a.a.f.e.a_2(file.getAbsolutePath()).a(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                item.setShowAsActionFlags(2);
                item.setEnabled(true);
            }
            if (m.getType().intValue() == 6) {
                MenuItem item = bottomNavigation.getMenu().add(0, 102, 3, UiUtils.getTitle(m));
                File file = AppConfig.getCachedFile(m.getIconPath());
                if (file != null) {
                    Drawable d = new c.a.a.f.e.a_2(file.getAbsolutePath()).a(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item.setIcon(d);
                }
                item.setShowAsActionFlags(2);
                item.setEnabled(true);
            }
            if (m.getType().intValue() == 3) {
                // Type 3 takes a fixed string resource as its title instead of the entry's own
                // title.
                MenuItem item2 = bottomNavigation.getMenu().add(0, 103, 4, (int) R.string.plan_all_btn);
                File file = AppConfig.getCachedFile(m.getIconPath());
                if (file != null) {
                    Drawable d = new c.a.a.f.e.a_2(file.getAbsolutePath()).a(getContext());
                    d.setColorFilter(config.getMainColor(), PorterDuff.Mode.SRC_IN);
                    item2.setIcon(d);
                }
                item2.setShowAsActionFlags(2);
                item2.setEnabled(true);
            }
        }

        // getPlanModule() must be non-null, because equals is called on it.
        if (config.getPlanModule().equals(getApplicationContext().getString(R.string.modul_planow_map))) {
            bottomNavigation.setOnNavigationItemSelectedListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case 100:
                        getPresenter().loadCategory(0);
                        break;
                    // Ids do not map to categories in order: 101 loads category 2 and 102 loads
                    // category 1.
                    case 101:
                        getPresenter().loadCategory(2);
                        break;
                    case 102:
                        getPresenter().loadCategory(1);
                        break;
                    case 103:
                        getPresenter().loadCategory(3);
                        break;
                }
                return true;
            });
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
            anim.setDuration(750);
            bottomNavigation.startAnimation(anim);
            bottomNavigation.setVisibility(View.VISIBLE);
            // Selecting item 100 fires the listener above, so category 0 loads at once if a type 4
            // entry exists.
            bottomNavigation.setSelectedItemId(100);
        } else if (config.getPlanModule().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
            getPresenter().loadPlans();
            bottomNavigation.setVisibility(View.GONE);
        } else {
            getPresenter().loadPlans();
            bottomNavigation.setVisibility(View.GONE);
        }
        // File mode hides the map container and shows progress until loadMap gets a URL. Other
        // modes hide the static image.
        if (config.getPlanModule().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
            mapContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getPresenter().loadPlans();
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
    public void setupPlanSpinner() {
        spinner.setVisibility(View.VISIBLE);
        // Uses a dropdown item layout, while the map spinner uses simple_list_item_1.
        spinnerAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, getPresenter().getPlanImages());
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new PlanSpinnerListener(this));
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public PlanViewState createViewState() {
        return new PlanViewState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @Override
    public void showPlan(PlanItem item) {
        // Before the map controller is ready, the data goes to setData and later to updateData.
        // mapController is null until setupMapSpinner runs.
        if (mapController.isReady()) {
            mapController.updateData(item.getMapData());
        } else {
            mapController.setData(item.getMapData());
        }
    }
}
