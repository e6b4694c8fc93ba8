// Stand-in for Firebase's DataSnapshot: a copy of one node of the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** Maps come back as HashMaps, as the real client gives them. */
    public <T> T getValue(GenericTypeIndicator<T> type) {
        return (T) toHashMap(value);
    }

    /**
     * Only casts: a stored Long asked for as Integer.class throws ClassCastException here, whereas
     * Firebase converts it.
     */
    public <T> T getValue(Class<T> type) {
        return type.cast(toHashMap(value));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    public DataSnapshot child(String path) {
        List<String> keys = DatabaseReference.split(path);
        return new DataSnapshot(keys.get(keys.size() - 1), FirebaseDatabase.at(value, keys));
    }

    private static Object toHashMap(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            map.put(entry.getKey(), toHashMap(entry.getValue()));
        }
        return map;
    }
}
