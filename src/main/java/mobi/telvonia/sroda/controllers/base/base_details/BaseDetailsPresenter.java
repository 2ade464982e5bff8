package mobi.telvonia.sroda.controllers.base.base_details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import core.app.base.data.ReferenceHolder;

import java.util.function.Function;

import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

public abstract class BaseDetailsPresenter<T extends BaseDetailsView, I extends DetailsItem> extends MvpBasePresenter<T> {
    protected ReferenceHolder dataSource;
    protected Integer itemId;
    /**
     * Public, and also written directly by requestItem's callback; null until loaded or set.
     */
    public I item;


    public BaseDetailsPresenter(ReferenceHolder dataSource, Integer itemId) {
        this.dataSource = dataSource;
        this.itemId = itemId;
    }

    public void setItem(I item) {
        this.item = item;
    }

    public I getItem() {
        return item;
    }

    public abstract void loadItem();

    public abstract void renderItem();

    /**
     * Asks the server's endpoint for the item (device token, language and itemId), then renders
     * it; a refusal or a failure is shown as a message.
     */
    protected void requestItem(Function<JsonObject, Call<I>> endpoint) {
        // If no view is attached, the request is not sent at all, because the token lookup needs
        // the view's context.
        ifViewAttached(view -> {
            JsonObject request = new JsonObject();
            request.add("token", new Gson().toJsonTree(DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext())));
            request.add("lang", new Gson().toJsonTree(AppComponent.getInstance().getSettings().getLanguage()));
            request.add("id", new Gson().toJsonTree(itemId));
            // enqueue runs the call asynchronously. The callbacks arrive later, when the view may
            // have detached, so each message to the view goes through ifViewAttached again.
            endpoint.apply(request).enqueue(new Callback<I>() {
                @Override
                public void onResponse(Call<I> call, Response<I> response) {
                    // A response without a body, such as a non-success status, is not stored; its
                    // HTTP status message is shown instead.
                    if (response.body() != null) {
                        item = response.body();
                        renderItem();
                    } else {
                        ifViewAttached(v -> v.showMessage(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<I> call, Throwable error) {
                    ifViewAttached(v -> v.showMessage(error.getMessage()));
                }
            });
        });
    }

}
