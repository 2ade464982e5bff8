/*
 * A lazily created, process-wide singleton around a PublishSubject. select() emits only to the
 * current subscribers, so a route chosen while nobody is subscribed is lost.
 */
package mobi.telvonia.sroda.activities.main.routes;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The route chosen in the drawer: select() hands it to whoever subscribed to getRoutes().
 */
public class RouteRepository {
  private static RouteRepository instance;
  private final PublishSubject<RouteItem> routes = PublishSubject.create();

  /**
   * synchronized, so concurrent first calls still create a single instance.
   */
  public static synchronized RouteRepository getInstance() {
    if (instance == null) {
      instance = new RouteRepository();
    }
    return instance;
  }

  public Observable<RouteItem> getRoutes() {
    return routes;
  }

  public void select(RouteItem route) {
    routes.onNext(route);
  }
}
