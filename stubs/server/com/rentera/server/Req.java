package com.rentera.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it: the path, the parameters from the query string, a
 * form-encoded body (@FormUrlEncoded @FieldMap) or a multipart body (@Multipart @PartMap), and the
 * account named by the `token` header. A file part is stored at once and its parameter holds the
 * URL it is served at; parts sharing a name are joined with commas, as the app's lists are.
 */
class Req {

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final String token;
    private final Store store;

    Req(String method, String path, String token, Store store) {
        this.method = method;
        this.path = path;
        this.token = token;
        this.store = store;
    }

    static Req read(HttpExchange ex, Store store) throws IOException {
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                ex.getRequestHeaders().getFirst("token"), store);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            r.multipart(body, boundary(type));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    // ---- what handlers read ----

    /** The parameter, or null when it was not sent. */
    String str(String name) {
        return params.get(name);
    }

    /** The parameter; refused with the message when it is missing or empty. */
    String need(String name, String msg) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(msg);
        }
        return v.trim();
    }

    int integer(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A required whole number; refused with the message when it is missing or not a number. */
    int id(String name, String msg) {
        try {
            return Integer.parseInt(need(name, msg));
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    /** A required amount of at least 0; refused with the message when missing or unreadable. */
    double money(String name, String msg) {
        try {
            double v = Double.parseDouble(need(name, msg));
            if (v < 0 || Double.isNaN(v) || Double.isInfinite(v)) {
                throw new Fail(msg);
            }
            return Math.round(v * 100) / 100.0;
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    boolean bool(String name) {
        return "true".equals(params.get(name));
    }

    /** A required comma-separated list of ids. */
    java.util.List<Integer> ids(String name, String msg) {
        java.util.List<Integer> list = new java.util.ArrayList<>();
        for (String s : need(name, msg).split(",")) {
            if (!s.trim().isEmpty()) {
                try {
                    list.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail(msg);
                }
            }
        }
        if (list.isEmpty()) {
            throw new Fail(msg);
        }
        return list;
    }

    /** The signed-in account; refused when the token is missing or unknown. */
    Store.User user() {
        Store.User u = store.byToken(token);
        if (u == null) {
            throw new Fail(Fail.NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** The signed-in account, or null for a guest. */
    Store.User userOrNull() {
        return store.byToken(token);
    }

    // ---- parsing ----

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                part(head, content);
            }
            at = next;
        }
    }

    private void part(String head, byte[] content) {
        String disposition = "";
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                disposition = line.substring(line.indexOf(':') + 1);
            }
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) {
            return;
        }
        Matcher file = FILENAME.matcher(disposition);
        if (file.find()) {
            put(name.group(1), store.saveFile(file.group(1), content));
        } else {
            put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private void put(String k, String v) {
        String old = params.get(k);
        params.put(k, old == null ? v : old + "," + v);
    }

    private static String boundary(String type) {
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                return p.substring(9).replace("\"", "");
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
