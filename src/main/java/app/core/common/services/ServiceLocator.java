/*
 * Builds a fresh Retrofit instance and service for an API interface, such as ReferenceHolder, on
 * each call, using the base URL that AppComponent reports at that moment.
 */
package app.core.common.services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import shared.app.core.di.AppComponent;

/**
 * Makes the Retrofit services of the app's server API; their callbacks run on the main thread.
 */
public class ServiceLocator {
  public static <T> T createService(Class<T> service) {
    // Gson reads and writes the bodies; enqueued callbacks are posted to the main looper, so they
    // may touch views directly.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(AppComponent.getInstance().getApiUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .build();
    return retrofit.create(service);
  }
}
