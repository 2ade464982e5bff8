/*
 * Conductor controller that is both the coupon list's view and the rows' action listener.
 * onCreateView builds the RecyclerView and the adapter. Every onAttach asks the presenter to load
 * the coupons again, and the result arrives in showCoupons as ready-made rows. Messages are shown
 * as short toasts.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.services.ServiceLocator;

import city.qrtag.kleszczewo.R;

import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import core.app.base.data.ReferenceHolder;

import java.util.List;

import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListItem;
import mobi.telvonia.sroda.utils.DeviceIdentity;

/**
 * The coupons by category (start-section type 12). A tapped coupon opens its details.
 */
public class CouponsListController extends MvpController<CouponsListView, CouponsListPresenter> implements CouponsListView, CouponActionListener {
    private RecyclerView recyclerView;
    private CouponsAdapter adapter;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_coupons_list, container, false);
        recyclerView = view.findViewById(R.id.coupons_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The controller itself is the adapter's listener, so taps and cache checks come back to
        // this class.
        adapter = new CouponsAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // This runs on every attach, not only the first, so each return to the screen asks for the
        // coupons again.
        getPresenter().loadCoupons(getActivity());
    }

    @NonNull
    @Override
    public CouponsListPresenter createPresenter() {
        return new CouponsListPresenter(ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public void showCoupons(List<Object> rows) {
        adapter.setRows(rows);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The rows stop animating as the details open.
     */
    @Override
    public void onCouponClicked() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ((CouponListItem) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).stopAnimation();
        }
    }

    /**
     * A coupon not in the coupon cache is fetched from the server.
     */
    @Override
    public boolean shouldForceReload(Integer couponId, Context context) {
        // Looks the Integer id up as it is. A coupon already in the cache opens from there without
        // a server request.
        return !DeviceIdentity.getInstance(context).getCouponCache().containsKey(couponId);
    }
}
