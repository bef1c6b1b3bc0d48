package com.example.framework.widget.smart_table.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Turns a JSON array of objects into a list of maps (keys in document order) for MapTableData. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static List<Object> jsonToMapList(String json) {
        List<LinkedHashMap<String, Object>> maps = new Gson().fromJson(json,
                new TypeToken<List<LinkedHashMap<String, Object>>>() {
                }.getType());
        return maps == null ? new ArrayList<>() : new ArrayList<>(maps);
    }
}
