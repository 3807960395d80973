// Stand-in for Realm's io.realm.RealmResults: the rows a query found, in its order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes these rows from the store; inside a transaction only.
     */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean deleted = realm.table(clazz).removeAll(rows);
        rows.clear();
        return deleted;
    }
}
