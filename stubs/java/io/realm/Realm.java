// Stand-in for Realm's io.realm.Realm (its native library runs only on Android devices). The store
// is one JSON file, filesDir/default.realm, holding the rows of each model class under the class
// name; a row keeps the model's fields. Every instance reads the file when it opens, and a
// transaction writes it back when it ends, so rows outlive the instance and the process.
package io.realm;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    /**
     * Guards the file; transactions of all instances run one at a time.
     */
    private static final Object FILE_LOCK = new Object();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    private final File file;
    private JSONObject stored;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(File file) {
        this.file = file;
        load();
    }

    /**
     * Opens the default store of the running application.
     */
    public static Realm getDefaultInstance() {
        return new Realm(new File(applicationContext().getFilesDir(), DEFAULT_REALM_NAME));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction on the latest stored rows and writes them when it returns. If it
     * throws, nothing is written and the rows are read again.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (FILE_LOCK) {
            load();
            inTransaction = true;
            try {
                transaction.execute(this);
                save();
            } catch (RuntimeException | Error e) {
                load();
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Stores a copy of the object, replacing the row with the same primary key.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(Required.class) && get(object, field.getName()) == null) {
                throw new IllegalArgumentException("Field '" + field.getName() + "' is required but null.");
            }
        }
        E copy = copy(object);
        List<E> table = table(clazz);
        Object id = get(copy, key.getName());
        for (int i = 0; i < table.size(); i++) {
            if (Objects.equals(get(table.get(i), key.getName()), id)) {
                table.set(i, copy);
                return copy;
            }
        }
        table.add(copy);
        return copy;
    }

    /**
     * A detached copy, usable after close().
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return copy(object);
    }

    @Override
    public void close() {
        closed = true;
        tables.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> table(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            JSONArray rows = stored.getJSONArray(clazz.getName());
            if (rows != null) {
                for (int i = 0; i < rows.size(); i++) {
                    table.add(fromJson(clazz, rows.getJSONObject(i)));
                }
            }
            tables.put(clazz, table);
        }
        return (List<E>) table;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }
        return field;
    }

    static Object get(Object row, String name) {
        try {
            return field(row.getClass(), name).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() {
        synchronized (FILE_LOCK) {
            tables.clear();
            stored = null;
            if (file.exists()) {
                try {
                    stored = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            if (stored == null) {
                stored = new JSONObject();
            }
        }
    }

    private void save() {
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            JSONArray rows = new JSONArray();
            for (RealmObject row : entry.getValue()) {
                rows.add(toJson(row));
            }
            stored.put(entry.getKey().getName(), rows);
        }
        // Written beside the store and then moved over it, so a crash leaves the old file whole.
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(JSON.toJSONString(stored).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IllegalStateException("Cannot write " + file);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        return fromJson((Class<E>) object.getClass(), toJson(object));
    }

    private static JSONObject toJson(RealmObject row) {
        JSONObject json = new JSONObject();
        for (Field field : fields(row.getClass()).values()) {
            try {
                json.put(field.getName(), field.get(row));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    private static <E extends RealmObject> E fromJson(Class<E> clazz, JSONObject json) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E row = constructor.newInstance();
            for (Field field : fields(clazz).values()) {
                Object value = json.get(field.getName());
                if (value != null) {
                    field.set(row, TypeUtils.cast(value, field.getGenericType(), ParserConfig.getGlobalInstance()));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz, e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The stored fields of a model: every non-static, non-transient field of the class and its
     * superclasses up to RealmObject.
     */
    private static Map<String, Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            Map<String, Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.put(field.getName(), field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    /**
     * The app calls no Realm.init(Context), so the store finds the running application itself.
     */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to open Realm in", e);
        }
        throw new IllegalStateException("No application to open Realm in");
    }
}
