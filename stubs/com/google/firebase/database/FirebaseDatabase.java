// Stand-in for the Firebase Realtime Database client (the Firebase SDK is not served here). It keeps one
// in-memory tree per process. At the first getInstance() it loads the tree from the JSON file, in the
// database's export format, that the setting firebase.database.json (a Java system property) names, if
// any. The root reference's toString() is the database URL that the setting firebase.database.url gives
// (default http://localhost:9000, this machine). Writes tell the listeners on the main looper, as the
// real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final String url;
    private Object root;
    private final List<Object[]> childListeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
        url = System.getProperty("firebase.database.url", "http://localhost:9000");
        String file = System.getProperty("firebase.database.json");
        try {
            root = file == null ? null : normalize(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the database from " + file, e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(List<String> path) {
        return copy(at(root, path));
    }

    /** Writes each entry of values under path (all of path's value when values is null: a removal). */
    synchronized void write(List<String> path, Map<String, Object> values) {
        Object before = copy(root);
        if (values == null) {
            root = put(root, path, 0, null);
        } else {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                List<String> full = new ArrayList<>(path);
                full.addAll(DatabaseReference.split(entry.getKey()));
                root = put(root, full, 0, normalize(entry.getValue()));
            }
        }
        for (Object[] registration : childListeners) {
            tell((List<String>) registration[0], (ChildEventListener) registration[1], at(before, (List<String>) registration[0]));
        }
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        childListeners.add(new Object[]{path, listener});
        tell(path, listener, null);
    }

    synchronized void removeChildListener(ChildEventListener listener) {
        for (Iterator<Object[]> registrations = childListeners.iterator(); registrations.hasNext(); ) {
            if (registrations.next()[1] == listener) {
                registrations.remove();
            }
        }
    }

    /** Runs handler on the value at path (not the root) and, if it succeeds, stores what it set there. */
    synchronized void transact(List<String> path, final Transaction.Handler handler) {
        MutableData data = new MutableData(read(path));
        final boolean committed = handler.doTransaction(data).committed;
        if (committed) {
            write(path.subList(0, path.size() - 1), Collections.singletonMap(path.get(path.size() - 1), data.getValue()));
        }
        final DataSnapshot snapshot = new DataSnapshot(path.get(path.size() - 1), read(path));
        post(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(null, committed, snapshot);
            }
        });
    }

    void post(Runnable runnable) {
        mainThread.post(runnable);
    }

    /** Tells listener how the children under path differ from those that before held. */
    private void tell(List<String> path, final ChildEventListener listener, Object before) {
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<String, Object>();
        Object now = at(root, path);
        Map<String, Object> current = now instanceof Map ? (Map<String, Object>) now : new TreeMap<String, Object>();
        for (Map.Entry<String, Object> entry : old.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), copy(entry.getValue()));
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> entry : current.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), copy(entry.getValue()));
            final String previousName = previous;
            if (!old.containsKey(entry.getKey())) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildAdded(snapshot, previousName);
                    }
                });
            } else if (!old.get(entry.getKey()).equals(entry.getValue())) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildChanged(snapshot, previousName);
                    }
                });
            }
            previous = entry.getKey();
        }
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** Returns node with value set at path from index i; a null value removes, and empty nodes go. */
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Makes a stored value of a map, JSON or number: maps sorted by key, whole numbers as Long. */
    private static Object normalize(Object value) {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, ((JSONObject) value).opt(key));
            }
            value = map;
        }
        if (value instanceof JSONArray) {
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                map.put(String.valueOf(i), ((JSONArray) value).opt(i));
            }
            value = map;
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            map.put(entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }
}
