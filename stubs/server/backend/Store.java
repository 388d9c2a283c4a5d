// Stand-in for the app's backend: its data store (tables of JSON rows in memory, filled from seed.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Tables of JSON objects keyed by the app's bean field names; ids are strings. */
final class Store {
    static final String PIC = "/common/getpic?ossKey=";
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long seq;

    Store() {
        load();
    }

    /** Fills the tables from seed.json (a "+N" DateTime is N days from today). */
    void load() {
        tables.clear();
        seq = 1000;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : seed.keySet()) {
                for (JsonElement row : seed.getAsJsonArray(name)) {
                    JsonObject o = row.getAsJsonObject();
                    String dt = s(o, "DateTime");
                    if (dt.startsWith("+")) {
                        o.addProperty("DateTime", day(Integer.parseInt(dt.substring(1))));
                    }
                    t(name).add(o);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json beside the stand-in could not be read", e);
        }
    }

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject get(String table, String key, String value) {
        for (JsonObject o : t(table)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> all(String table, String key, String value) {
        return all(table, o -> s(o, key).equals(value));
    }

    JsonObject add(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    long next() {
        return ++seq;
    }

    // ---- JSON helpers (lenient: the app sends numbers as strings and strings as numbers) ----

    static JsonElement el(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null) {
            for (String k : o.keySet()) {
                if (k.equalsIgnoreCase(key)) {
                    return o.get(k);
                }
            }
        }
        return e;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = el(o, key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** Builds an object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else {
            o.addProperty(key, v == null ? null : v.toString());
        }
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static List<JsonObject> page(List<JsonObject> all, int page, int rows) {
        if (rows <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + rows));
    }

    static boolean contains(String text, String part) {
        return part.isEmpty() || text.toLowerCase().contains(part.toLowerCase());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** yyyy-MM-dd, offset days from today. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The yyyy-MM-dd part of a date the app sends (yyyy-MM-dd…, yyyy/MM/dd… or millis). */
    static String date(String v) {
        v = v.trim().replace('/', '-');
        if (v.matches("\\d{11,}")) {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(v)));
        }
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The loadable address of a stored file (the host is put in front when the answer is sent). */
    static String pic(String ossKey) {
        return ossKey == null || ossKey.isEmpty() ? "" : PIC + ossKey;
    }

    static String mime(String suffix) {
        switch (suffix.toLowerCase()) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    static JsonPrimitive str(String v) {
        return new JsonPrimitive(v);
    }
}
