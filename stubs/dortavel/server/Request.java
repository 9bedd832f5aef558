/*
 * Part of the backend stand-in (see BackendServer): one request as a handler reads it: path
 * parameters, query, headers, form fields, multipart parts, JSON body, and the signed-in user.
 */
package dortavel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    private final HttpExchange exchange;
    private final State state;
    final BackendServer.Handler handler;
    final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, List<String>> query;
    private byte[] body;
    private Map<String, List<String>> form;
    private Map<String, byte[]> parts;

    Request(HttpExchange exchange, State state, BackendServer.Handler handler) {
        this.exchange = exchange;
        this.state = state;
        this.handler = handler;
        this.query = decode(exchange.getRequestURI().getRawQuery());
    }

    public State state() {
        return state;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** First value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queries(String name) {
        return query.getOrDefault(name, List.of());
    }

    /** Integer query parameter, or the fallback when absent or not a number. */
    public int queryInt(String name, int fallback) {
        return toInt(query(name), fallback);
    }

    /** First value of a form field (application/x-www-form-urlencoded body), or null. */
    public String form(String name) {
        if (form == null) {
            form = decode(new String(body(), StandardCharsets.UTF_8));
        }
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public int formInt(String name, int fallback) {
        return toInt(form(name), fallback);
    }

    /** A text part of a multipart/form-data body, or null. */
    public String part(String name) {
        byte[] bytes = partBytes(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The bytes of a part (a file or a text field) of a multipart/form-data body, or null. */
    public byte[] partBytes(String name) {
        if (parts == null) {
            parts = parseMultipart();
        }
        return parts.get(name);
    }

    public byte[] body() {
        if (body == null) {
            try {
                body = exchange.getRequestBody().readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return body;
    }

    /** The body as a JSON object; an empty body gives an empty object. */
    public JsonObject json() {
        String text = new String(body(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        if (!element.isJsonObject()) {
            throw ErrorAnswer.badRequest("JSON object expected");
        }
        return element.getAsJsonObject();
    }

    /**
     * The signed-in user: the user token comes in X-USER-AUTH (or, for the calls that carry it
     * there, in X-AUTHORIZATION). None or an unknown one answers as ErrorAnswer.sessionExpired.
     */
    public State.User user() {
        State.User user = userOrNull();
        if (user == null) {
            throw ErrorAnswer.sessionExpired(path());
        }
        return user;
    }

    /** The signed-in user, or null for a guest. A token that is given but unknown has expired. */
    public State.User userOrNull() {
        String token = header("X-USER-AUTH");
        if (token != null && !token.trim().isEmpty()) {
            State.User user = state.userByToken(token.trim());
            if (user == null) {
                throw ErrorAnswer.sessionExpired(path());
            }
            return user;
        }
        String auth = header("X-AUTHORIZATION");
        return auth == null ? null : state.userByToken(auth.trim());
    }

    /** A service token (Authorization: Bearer) this server did not issue answers 401. */
    void checkServiceToken() {
        String auth = header("Authorization");
        if (auth != null && auth.startsWith("Bearer ") && !state.isServiceToken(auth.substring(7).trim())) {
            throw ErrorAnswer.unauthorized();
        }
    }

    static int toInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, List<String>> decode(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private Map<String, byte[]> parseMultipart() {
        Map<String, byte[]> result = new HashMap<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return result;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps bytes 1:1 to chars, so file parts keep their bytes.
        String text = new String(body(), StandardCharsets.ISO_8859_1);
        for (String section : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            result.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return result;
    }
}
