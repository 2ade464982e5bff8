// Stand-in for Realm's marker of stored classes (see Realm.java).
package io.realm;

public interface RealmModel {
}
