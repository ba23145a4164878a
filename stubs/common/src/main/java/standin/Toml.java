// Part of the stand-in loaders: a tiny TOML reader (tables, dotted/quoted keys, strings, numbers, booleans, flat arrays) for mods.toml and config files.
package standin;

import java.util.*;

public final class Toml {
    private interface Visitor { void entry(String table, int index, String key, Object value); }

    private Toml() {}

    // Flat map of "table.key" -> value; for [[array tables]] the first entry wins.
    public static Map<String, Object> parse(String text) {
        Map<String, Object> out = new LinkedHashMap<>();
        read(text, (table, index, key, value) -> out.putIfAbsent(table.isEmpty() ? key : table + "." + key, value));
        return out;
    }

    // The entries of one array of tables, [[name]], in order.
    public static List<Map<String, Object>> tables(String text, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        read(text, (table, index, key, value) -> {
            if (index < 0 || !table.equals(name)) return;
            while (out.size() <= index) out.add(new LinkedHashMap<>());
            out.get(index).put(key, value);
        });
        return out;
    }

    private static void read(String text, Visitor visitor) {
        Map<String, Integer> arrays = new HashMap<>();
        String table = "";
        int index = -1;
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                line = strip(line);
                boolean arr = line.startsWith("[[");
                int end = line.lastIndexOf(arr ? "]]" : "]");
                table = String.join(".", keyParts(line.substring(arr ? 2 : 1, end < 0 ? line.length() : end)));
                index = arr ? arrays.merge(table, 1, Integer::sum) - 1 : -1;
                continue;
            }
            int eq = unquoted(line, '=');
            if (eq < 0) continue;
            String key = String.join(".", keyParts(line.substring(0, eq)));
            String raw = line.substring(eq + 1).trim();
            Object value;
            // Multi-line strings are kept as raw text. Escapes are not processed, and a newline
            // right after the opening quotes is kept; TOML processes those escapes and drops that
            // newline.
            if (raw.startsWith("'''") || raw.startsWith("\"\"\"")) {
                String q = raw.substring(0, 3);
                StringBuilder sb = new StringBuilder(raw.substring(3));
                while (sb.indexOf(q) < 0 && ++i < lines.length) sb.append('\n').append(lines[i]);
                int end = sb.indexOf(q);
                value = sb.substring(0, end < 0 ? sb.length() : end);
            } else value = value(strip(raw).trim());
            visitor.entry(table, index, key, value);
        }
    }

    private static String strip(String s) { int h = unquoted(s, '#'); return h < 0 ? s : s.substring(0, h); }

    private static int unquoted(String s, char c) {
        char q = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (q != 0) { if (ch == '\\' && q == '"') i++; else if (ch == q) q = 0; }
            else if (ch == '"' || ch == '\'') q = ch;
            else if (ch == c) return i;
        }
        return -1;
    }

    private static List<String> split(String s, char sep) {
        List<String> parts = new ArrayList<>();
        int at;
        while ((at = unquoted(s, sep)) >= 0) { parts.add(s.substring(0, at)); s = s.substring(at + 1); }
        parts.add(s);
        return parts;
    }

    private static List<String> keyParts(String key) {
        List<String> out = new ArrayList<>();
        for (String p : split(key.trim(), '.')) { Object v = value(p.trim()); out.add(String.valueOf(v)); }
        return out;
    }

    private static Object value(String raw) {
        if (raw.startsWith("\"")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < raw.length() && raw.charAt(i) != '"'; i++) {
                char c = raw.charAt(i);
                if (c == '\\' && i + 1 < raw.length()) { char n = raw.charAt(++i); sb.append(n == 'n' ? '\n' : n == 't' ? '\t' : n); }
                else sb.append(c);
            }
            return sb.toString();
        }
        if (raw.startsWith("'")) { int end = raw.indexOf('\'', 1); return raw.substring(1, end < 0 ? raw.length() : end); }
        if (raw.equals("true") || raw.equals("false")) return Boolean.parseBoolean(raw);
        if (raw.startsWith("[")) {
            String inner = raw.substring(1, Math.max(1, raw.lastIndexOf(']'))).trim();
            List<Object> list = new ArrayList<>();
            if (!inner.isEmpty()) for (String p : split(inner, ',')) if (!p.isBlank()) list.add(value(p.trim()));
            return list;
        }
        String n = raw.replace("_", "");
        try {
            if (n.matches("[+-]?\\d+")) { long l = Long.parseLong(n.startsWith("+") ? n.substring(1) : n); return l == (int) l ? (Object) (int) l : (Object) l; }
            // Hexadecimal, octal and binary integers, inf, nan, dates and inline tables are not
            // parsed here and come back as the raw text.
            return Double.parseDouble(n);
        } catch (NumberFormatException e) { return raw; }
    }
}
