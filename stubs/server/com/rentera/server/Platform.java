package com.rentera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Content that only an operator would enter (agreements, notice, categories, hot cities and
 * keywords, VIP levels, about-us), read once from platform.json beside this class; and the region
 * names, read from the app's own region table (assets/provide.json) so that the ids the app sends
 * map to the names it shows.
 */
class Platform {

    private final JsonObject data;
    /** region id -> name, for provinces and cities. */
    private final Map<String, String> regionNames = new HashMap<>();
    /** region name -> id. */
    private final Map<String, String> regionIds = new HashMap<>();

    Platform() {
        data = JsonParser.parseString(read(System.getProperty("server.platform"),
                "platform.json", "stubs/server/com/rentera/server/platform.json")).getAsJsonObject();
        String regions = read(System.getProperty("server.regions"), null, "src/main/assets/provide.json");
        if (!regions.isEmpty()) {
            addRegions(JsonParser.parseString(regions).getAsJsonArray());
        }
    }

    JsonElement get(String key) {
        JsonElement e = data.get(key);
        return e == null ? JsonNull.INSTANCE : e;
    }

    String regionName(int id) {
        String name = regionNames.get(String.valueOf(id));
        return name == null ? "" : name;
    }

    /** "province city", or one name when both are the same (municipalities). */
    String regionName(int provinceId, int cityId, String separator) {
        String p = regionName(provinceId);
        String c = regionName(cityId);
        return p.equals(c) ? p : p + separator + c;
    }

    String regionId(String name) {
        return regionIds.get(name);
    }

    private void addRegions(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.has("text")) {
                regionNames.put(o.get("id").getAsString(), o.get("text").getAsString());
                // Children come after their parent, so a city named like its province keeps the city's id.
                regionIds.put(o.get("text").getAsString(), o.get("id").getAsString());
            }
            if (o.has("children") && o.get("children").isJsonArray()) {
                addRegions(o.getAsJsonArray("children"));
            }
        }
    }

    /** The file named by the property, else the resource beside this class, else the file under the working directory; "" if none. */
    private static String read(String property, String resource, String file) {
        try {
            if (property != null) {
                return new String(Files.readAllBytes(new File(property).toPath()), StandardCharsets.UTF_8);
            }
            if (resource != null) {
                try (InputStream in = Platform.class.getResourceAsStream(resource)) {
                    if (in != null) {
                        return new String(Req.readAll(in), StandardCharsets.UTF_8);
                    }
                }
            }
            File f = new File(file);
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        if (resource != null) {
            throw new IllegalStateException("platform.json not found");
        }
        System.out.println("[server] no region table at " + file + ": region names stay empty");
        return "";
    }
}
