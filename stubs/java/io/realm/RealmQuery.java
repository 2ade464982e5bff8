// Stand-in for Realm's queries (see Realm.java): filters the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
  private final Class<E> type;
  private final List<Object> matches;

  RealmQuery(Realm realm, Class<E> type) {
    this.type = type;
    this.matches = Realm.stored(type);
  }

  public RealmQuery<E> equalTo(String field, Object value) {
    // A field the class lacks reads as null here, so only a null value matches; Realm throws
    // IllegalArgumentException for an unknown field name.
    matches.removeIf(object -> !Objects.equals(read(object, field), value));
    return this;
  }

  @SuppressWarnings("unchecked")
  public E findFirst() {
    return matches.isEmpty() ? null : (E) matches.get(0);
  }

  @SuppressWarnings("unchecked")
  public RealmResults<E> findAll() {
    return new RealmResults<>(type, (List<E>) new ArrayList<>(matches));
  }

  static String idField(Class<?> type) {
    return field(type, "id") != null ? "id" : "itemId";
  }

  static Object read(Object object, String name) {
    Field field = field(object.getClass(), name);
    try {
      return field == null ? null : field.get(object);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Field field(Class<?> type, String name) {
    for (Class<?> t = type; t != null; t = t.getSuperclass()) {
      for (Field field : t.getDeclaredFields()) {
        if (field.getName().equals(name)) {
          field.setAccessible(true);
          return field;
        }
      }
    }
    return null;
  }
}
