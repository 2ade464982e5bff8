// Stand-in for Realm's query results (see Realm.java).
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
  private final Class<E> type;

  RealmResults(Class<E> type, List<E> objects) {
    super(objects);
    this.type = type;
  }

  public boolean deleteAllFromRealm() {
    Realm.remove(type, this);
    boolean deleted = !isEmpty();
    clear();
    return deleted;
  }
}
