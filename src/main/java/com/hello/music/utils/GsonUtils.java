/*
 * Gson helpers: values read out of a JSON text, and beans to and from JSON.
 */
package com.hello.music.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Follows the keys down nested objects ("data", "error" reads data.error). A string value comes
     * back as is, an object or array as JSON text; null when the text is not JSON or a key is
     * missing.
     */
    public static String getStringFromJSON(String json, String... keys) {
        try {
            JsonElement element = JsonParser.parseString(json);
            for (String key : keys) {
                element = element.getAsJsonObject().get(key);
            }
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * @return the number under key, or -1 when it is missing or not a number
     */
    public static int getIntFromJSON(String json, String key) {
        try {
            return (int) Double.parseDouble(getStringFromJSON(json, key));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * @return the list, empty when json is null
     */
    public static <T> List<T> jsonToBeanList(String json, Type type) {
        List<T> list = gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    public static String serializedToJson(Object object) {
        return gson.toJson(object);
    }
}
