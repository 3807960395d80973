// Stand-in for Realm's io.realm.RealmObject: the base of stored models. Their fields are what the
// store keeps (see Realm).
package io.realm;

public abstract class RealmObject {
}
