// Stand-in for Realm's local object store (its native core and bytecode step run only on
// Android): an in-memory store, shared by every instance of the process, with the members the
// app calls. Objects handed out are copies, as Realm's copyFromRealm gives.
package io.realm;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
  private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
  private static final Gson GSON = new Gson();

  public static Realm getDefaultInstance() {
    return new Realm();
  }

  /**
   * Empty, as are commitTransaction and close: writes need no open transaction here, while Realm
   * throws IllegalStateException for a write made outside one.
   */
  public void beginTransaction() {
  }

  public void commitTransaction() {
  }

  public void close() {
  }

  public <E> RealmQuery<E> where(Class<E> type) {
    return new RealmQuery<>(this, type);
  }

  public <E> E copyToRealm(E object) {
    synchronized (STORE) {
      STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(copy(object));
    }
    // Returns the argument, which stays detached from the store; Realm returns a managed object
    // whose changes inside a transaction are saved.
    return object;
  }

  /**
   * Stores the object in place of a stored one with the same id (its "id" or "itemId" field).
   */
  public <E> E copyToRealmOrUpdate(E object) {
    synchronized (STORE) {
      Object id = RealmQuery.read(object, RealmQuery.idField(object.getClass()));
      List<Object> objects = STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
      objects.removeIf(stored -> id != null && id.equals(RealmQuery.read(stored, RealmQuery.idField(object.getClass()))));
      objects.add(copy(object));
    }
    return object;
  }

  public <E> E copyFromRealm(E object) {
    return object == null ? null : copy(object);
  }

  public <E> List<E> copyFromRealm(Iterable<E> objects) {
    List<E> copies = new ArrayList<>();
    for (E object : objects) {
      copies.add(copy(object));
    }
    return copies;
  }

  public void deleteAll() {
    synchronized (STORE) {
      STORE.clear();
    }
  }

  static List<Object> stored(Class<?> type) {
    synchronized (STORE) {
      return new ArrayList<>(STORE.getOrDefault(type, new ArrayList<>()));
    }
  }

  static void remove(Class<?> type, List<?> objects) {
    synchronized (STORE) {
      STORE.getOrDefault(type, new ArrayList<>()).removeIf(stored -> objects.stream().anyMatch(o -> o == stored));
    }
  }

  @SuppressWarnings("unchecked")
  private static <E> E copy(E object) {
    return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
  }
}
