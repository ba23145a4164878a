// Stand-in for NeoForge's mod metadata reader.
package standin.neoforge;

import java.util.*;

final class ModsToml {
    final List<Map<String, String>> mods = new ArrayList<>();
    final List<Map<String, String>> mixins = new ArrayList<>();
    final List<Map<String, String>> dependencies = new ArrayList<>();

    static ModsToml parse(String text) {
        ModsToml toml = new ModsToml();
        Map<String, String> table = null;
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = stripComment(lines[i]).trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("[")) {
                String header = line.replace("[", "").replace("]", "").trim();
                table = new LinkedHashMap<>();
                if (line.startsWith("[[") && header.equals("mods")) toml.mods.add(table);
                else if (line.startsWith("[[") && header.equals("mixins")) toml.mixins.add(table);
                else if (line.startsWith("[[") && header.startsWith("dependencies.")) toml.dependencies.add(table);
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String key = line.substring(0, eq).trim();
            String value = line.substring(eq + 1).trim();
            for (String quote : new String[] {"'''", "\"\"\""}) {
                if (value.startsWith(quote)) {
                    StringBuilder sb = new StringBuilder(value.substring(3));
                    while (sb.indexOf(quote) < 0 && i + 1 < lines.length) sb.append('\n').append(lines[++i]);
                    value = sb.substring(0, Math.max(0, sb.indexOf(quote)));
                    key = quote + key;
                }
            }
            if (key.startsWith("'''") || key.startsWith("\"\"\"")) key = key.substring(3);
            else value = unquote(value);
            if (table != null) table.put(key, value);
        }
        return toml;
    }

    private static String unquote(String v) {
        if (v.length() >= 2 && (v.charAt(0) == '"' || v.charAt(0) == '\'')) {
            int end = v.indexOf(v.charAt(0), 1);
            return end > 0 ? v.substring(1, end) : v.substring(1);
        }
        return v;
    }

    private static String stripComment(String line) {
        boolean inString = false;
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (inString) { if (c == quote) inString = false; }
            else if (c == '"' || c == '\'') { inString = true; quote = c; }
            else if (c == '#') return line.substring(0, i);
        }
        return line;
    }
}
