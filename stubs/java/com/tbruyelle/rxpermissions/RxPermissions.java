// Stand-in for RxPermissions (not served): asks the Activity for runtime permissions through a
// headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
  private final Activity activity;

  public RxPermissions(Activity activity) {
    this.activity = activity;
  }

  public Observable<Boolean> request(String... permissions) {
    boolean granted = true;
    for (String permission : permissions) {
      granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      return Observable.just(true);
    }
    PermissionsFragment fragment = new PermissionsFragment();
    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
    // Asks at once, when request is called; the library asks only when the returned Observable is
    // subscribed to.
    fragment.requestPermissions(permissions, 42);
    return fragment.result;
  }

  public static class PermissionsFragment extends Fragment {
    final PublishSubject<Boolean> result = PublishSubject.create();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      boolean granted = grantResults.length > 0;
      for (int grantResult : grantResults) {
        granted &= grantResult == PackageManager.PERMISSION_GRANTED;
      }
      getParentFragmentManager().beginTransaction().remove(this).commit();
      result.onNext(granted);
      result.onCompleted();
    }
  }
}
