/*
 * Stand-in (test code, not part of the library): the shared part of the stand-in servers in this
 * folder. A JDK HttpServer on 127.0.0.1 that answers each request with the platform's envelope
 * {"code":"success","message":…,"data":…} as application/json, written with fastjson, after
 * checking "Authorization: Bearer <token>" against the tokens it was started with.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class StubServer {

    private final HttpServer server;
    private final Set<String> tokens;

    protected StubServer(int port, Collection<String> tokens) throws IOException {
        this.tokens = new HashSet<>(tokens);
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Base URL, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers a call: the result becomes the envelope's data, or is sent as it is when Raw. */
    protected abstract Object answer(Call call) throws Exception;

    /** The error answered when the call carries no known bearer token. */
    protected abstract Failure unauthorized();

    /** Calls served without a token, such as signed URLs. */
    protected boolean open(Call call) {
        return false;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            boolean known = authorization != null && authorization.startsWith("Bearer ")
                    && tokens.contains(authorization.substring("Bearer ".length()));
            if (!open(call) && !known) {
                throw unauthorized();
            }
            Object data = answer(call);
            if (data instanceof Raw) {
                send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
            } else {
                send(exchange, 200, "application/json", envelope("success", "", data));
            }
        } catch (Failure failure) {
            send(exchange, 200, "application/json", envelope(failure.code, failure.getMessage(), null));
        } catch (Exception e) {
            String message = String.valueOf(e);
            send(exchange, 500, "text/plain", message.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static byte[] envelope(String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: method, path without the leading '/', decoded query, headers and body. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            this.body = exchange.getRequestBody().readAllBytes();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        public String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public <T> T body(Class<T> type) {
            return JSON.parseObject(new String(body, StandardCharsets.UTF_8), type);
        }

        /**
         * Matches "METHOD path/with/{}/segments": returns the segments standing at each {}, or
         * null when the method or path differ.
         */
        public List<String> match(String route) {
            String[] parts = route.split(" ", 2);
            String[] want = parts[1].split("/");
            String[] have = path.split("/");
            if (!parts[0].equals(method) || want.length != have.length) {
                return null;
            }
            List<String> found = new ArrayList<>();
            for (int i = 0; i < want.length; i++) {
                if ("{}".equals(want[i])) {
                    found.add(have[i]);
                } else if (!want[i].equals(have[i])) {
                    return null;
                }
            }
            return found;
        }
    }

    /** Bytes sent as they are, with their content type. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error answered in the envelope with its code and message. */
    public static class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
