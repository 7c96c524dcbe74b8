// Stand-in for the app's backend, which can't be had: reading request values the way the app sends them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of one JSON object of a request. Numbers often arrive as strings, "object"/"page" arrive as strings
 * holding JSON, and "null", "-1" or "" mean the value is absent.
 */
public class Args {
    public final JsonObject json;

    public Args(JsonObject json) { this.json = json == null ? new JsonObject() : json; }

    public boolean has(String k) { return str(k) != null; }

    public String str(String k) {
        JsonElement e = json.get(k);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() || "null".equals(s) || "-1".equals(s) ? null : s;
    }

    public Integer num(String k) {
        String s = str(k);
        if (s == null) return null;
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    public int num(String k, int def) { Integer n = num(k); return n == null ? def : n; }

    public Double dbl(String k) {
        String s = str(k);
        try { return s == null ? null : Double.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    /** An id list: one number, or ids joined by commas ("3,7"). */
    public List<Integer> ids(String k) {
        List<Integer> out = new ArrayList<>();
        String s = str(k);
        if (s == null) return out;
        for (String p : s.split(",")) {
            try { if (!p.trim().isEmpty()) out.add((int) Double.parseDouble(p.trim())); } catch (NumberFormatException ignored) { }
        }
        return out;
    }

    /** A value that is itself JSON text (or already parsed JSON). */
    public JsonElement parsed(String k) {
        JsonElement e = json.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.isEmpty() || "null".equals(s)) return null;
            return JsonParser.parseString(s);
        }
        return e;
    }

    public Args obj(String k) {
        JsonElement e = parsed(k);
        return new Args(e != null && e.isJsonObject() ? e.getAsJsonObject() : null);
    }

    public JsonArray array(String k) {
        JsonElement e = parsed(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public Long time(String k) { String s = str(k); return s == null ? null : parseTime(s); }

    // ---- times: the app sends several text forms; outgoing times are epoch ms ----
    private static final String[] DATE_TIMES = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy:MM:dd HH:mm:ss", "yyyyMMddHHmmss"};

    public static long parseTime(String s) {
        s = s.trim();
        if (s.matches("\\d{12,13}")) return Long.parseLong(s);
        for (String f : DATE_TIMES) {
            try { return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(f)).atZone(Store.ZONE).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        }
        try { return LocalDate.parse(s).atStartOfDay(Store.ZONE).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        try { return YearMonth.parse(s).atDay(1).atStartOfDay(Store.ZONE).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        try { return LocalDate.now(Store.ZONE).atTime(LocalTime.parse(s)).atZone(Store.ZONE).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        throw new IllegalArgumentException("unreadable time: " + s);
    }

    public static LocalDateTime local(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), Store.ZONE); }

    public static String ymd(long ms) { return local(ms).toLocalDate().toString(); }

    public static long dayStart(LocalDate d) { return d.atStartOfDay(Store.ZONE).toInstant().toEpochMilli(); }

    /** Seconds of the day of an "HH:mm" or "HH:mm:ss" text. */
    public static int secondOfDay(String s) { return LocalTime.parse(s.trim().length() == 5 ? s.trim() + ":00" : s.trim()).toSecondOfDay(); }

    /**
     * Reads the text of a Java Map.toString(): "{1=17, 3=22}" or nested "{41={4=17}, 42={4=22}}".
     * Values are Strings or nested Maps.
     */
    public static Map<String, Object> javaMap(String s) {
        int[] pos = {0};
        return javaMap(s.trim(), pos);
    }

    private static Map<String, Object> javaMap(String s, int[] pos) {
        Map<String, Object> out = new LinkedHashMap<>();
        pos[0]++; // '{'
        while (pos[0] < s.length() && s.charAt(pos[0]) != '}') {
            int eq = s.indexOf('=', pos[0]);
            String key = s.substring(pos[0], eq).trim();
            pos[0] = eq + 1;
            if (s.charAt(pos[0]) == '{') {
                out.put(key, javaMap(s, pos));
            } else {
                int end = pos[0];
                while (end < s.length() && s.charAt(end) != ',' && s.charAt(end) != '}') end++;
                out.put(key, s.substring(pos[0], end).trim());
                pos[0] = end;
            }
            if (pos[0] < s.length() && s.charAt(pos[0]) == ',') pos[0]++;
            while (pos[0] < s.length() && s.charAt(pos[0]) == ' ') pos[0]++;
        }
        pos[0]++; // '}'
        return out;
    }
}
