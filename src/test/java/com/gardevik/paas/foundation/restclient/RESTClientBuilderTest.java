/*
 * Tests RESTClientBuilder and RESTCallHelper end to end against a local JDK HttpServer on a free
 * port. A fresh server before each test counts hits and records the request headers and body. It
 * then hands the reply to the swappable reply lambda, which by default sends a code-"0" envelope
 * with data "ok". Tests build clients from the small Api interface and assert on the returned
 * data, on RESTException fields, on the recorded request and on the hit count. Teardown also
 * clears both context holders.
 */
package com.gardevik.paas.foundation.restclient;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.gardevik.paas.foundation.restclient.generic.context.RESTClientContextHolder;
import com.google.gson.Gson;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

class RESTClientBuilderTest {

    /**
     * One data overload lets the call set its own Authorization header. date and dates return Date
     * types to test parsing, and upload returns the raw ResponseBody.
     */
    interface Api {
        @GET("data")
        Call<RESTResponse<String>> data();

        @GET("data")
        Call<RESTResponse<String>> data(@Header("Authorization") String authorization);

        @GET("date")
        Call<RESTResponse<Date>> date(@Query("v") String value);

        @GET("dates")
        Call<RESTResponse<List<Date>>> dates();

        @POST("upload")
        Call<ResponseBody> upload(@Body RequestBody body);
    }

    /**
     * hit is the 1-based count of requests so far, so a reply can fail the first attempt and
     * answer a retry.
     */
    interface Reply {
        void send(int hit, HttpExchange exchange) throws Exception;
    }

    /**
     * Code "0" passes the builder's default check; tests without a responseChecker succeed on it.
     */
    private static final String OK = "{\"code\":\"0\",\"data\":\"ok\"}";

    private HttpServer server;
    private ExecutorService executor;
    /**
     * Atomic because the handler runs on executor threads while tests read and reset it.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Written on a server thread and read by the test after the call returns.
     */
    private volatile Headers received;
    private volatile byte[] receivedBody;
    /**
     * Tests replace this lambda to script the server; it is volatile so that handler threads see
     * the new reply.
     */
    private volatile Reply reply = (hit, exchange) -> send(exchange, 200, "application/json", OK);

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system pick a free port; baseUrl reads the port that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool serves each exchange on its own thread, so a reply that sleeps does not
        // hold up the retried request.
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            int hit = hits.incrementAndGet();
            received = exchange.getRequestHeaders();
            // The body is read in full before replying, so the upload test can compare every byte.
            receivedBody = exchange.getRequestBody().readAllBytes();
            try {
                reply.send(hit, exchange);
            } catch (Exception e) {
                // the client may have given up already
            } finally {
                // Closing in finally ends the exchange even when the reply threw or never wrote.
                exchange.close();
            }
        });
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
        executor.shutdownNow();
        // Cleared so that a tenant or project set in one test cannot reach the next.
        SecurityContextHolder.clearContext();
        SecurityContextHolder.clearTenantId();
        RESTClientContextHolder.setContext(null);
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // HttpServer reads length -1 as no body and 0 as chunked, so an empty body must use -1.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String baseUrl() {
        // The trailing slash lets relative paths such as "data" resolve under the root.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The fetched token gets the Bearer prefix, and the ids set on RESTClientContextHolder are
     * sent as x-tenant-id and x-project-id.
     */
    @Test
    void builtClientReturnsDataAndSendsTokenTenantAndProject() {
        RESTClientContextHolder.getContext().setXtenantId("tenant-1");
        RESTClientContextHolder.getContext().setXprojectId("project-1");
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).tokenFetcher(() -> "tok-1").build(Api.class);

        assertEquals("ok", RESTCallHelper.executeCall(api.data()));
        assertEquals("Bearer tok-1", received.getFirst("Authorization"));
        assertEquals("tenant-1", received.getFirst("x-tenant-id"));
        assertEquals("project-1", received.getFirst("x-project-id"));
    }

    /**
     * Any code other than 0 becomes a RESTException carrying the envelope's code and message.
     */
    @Test
    void envelopeIsCheckedByItsCode() {
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).build(Api.class);

        reply = (hit, exchange) -> send(exchange, 200, "application/json; charset=utf-8",
                "{\"code\":\"E42\",\"message\":\"bad input\",\"data\":null}");
        RESTException failed = assertThrows(RESTException.class, () -> RESTCallHelper.executeCall(api.data()));
        assertEquals("E42", failed.getCode());
        assertEquals("bad input", failed.getMessage());

        // A numeric 0 code counts as success, the same as the string "0".
        reply = (hit, exchange) -> send(exchange, 200, "application/json", "{\"code\":0,\"message\":null,\"data\":\"numeric\"}");
        assertEquals("numeric", RESTCallHelper.executeCall(api.data()));

        // This checker refuses every body, so even a normal reply fails, which shows that the
        // given checker is applied.
        RESTResponseChecker refuseAll = (request, body) -> {
            throw new RESTException(request.method(), request.url().toString(), "given", "checker given");
        };
        Api checked = new RESTClientBuilder().serviceBaseUrl(baseUrl()).responseChecker(refuseAll).build(Api.class);
        assertEquals("given", assertThrows(RESTException.class, () -> RESTCallHelper.executeCall(checked.data())).getCode());
    }

    /**
     * A 404 throws with the status and with the response text as message, and a retry budget of 2
     * does not send it again.
     */
    @Test
    void non2xxStatusThrowsWithStatusAndIsNotRetried() {
        reply = (hit, exchange) -> send(exchange, 404, "text/plain", "no such data");
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).timeoutRetryTimes(2).build(Api.class);

        RESTException failed = assertThrows(RESTException.class, () -> RESTCallHelper.executeCall(api.data()));
        assertEquals(404, failed.getHttpStatusCode());
        assertEquals("no such data", failed.getMessage());
        assertEquals(1, hits.get());
    }

    /**
     * An Authorization header already on the call is sent as the only value, and the token fetcher
     * is never asked.
     */
    @Test
    void authorizationOfTheCallIsKeptAndFetcherNotAsked() {
        AtomicInteger fetched = new AtomicInteger();
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl())
                .tokenFetcher(() -> "tok-" + fetched.incrementAndGet()).build(Api.class);

        RESTCallHelper.executeCall(api.data("Viewer own"));
        assertEquals("Viewer own", received.getFirst("Authorization"));
        assertEquals(1, received.get("Authorization").size());
        assertEquals(0, fetched.get());
    }

    /**
     * With no tenant set, neither header is sent. A tenant on SecurityContextHolder wins over
     * RESTClientContextHolder, which applies again once the first is cleared.
     */
    @Test
    void tenantFromSecurityContextComesBeforeRESTContext() {
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).build(Api.class);

        RESTCallHelper.executeCall(api.data());
        assertNull(received.getFirst("x-tenant-id"));
        assertNull(received.getFirst("x-project-id"));

        RESTClientContextHolder.getContext().setXtenantId("from-rest-context");
        SecurityContextHolder.setTenantId("from-security-context");
        RESTCallHelper.executeCall(api.data());
        assertEquals("from-security-context", received.getFirst("x-tenant-id"));

        SecurityContextHolder.clearTenantId();
        RESTCallHelper.executeCall(api.data());
        assertEquals("from-rest-context", received.getFirst("x-tenant-id"));
    }

    /**
     * A 504 counts as a timeout. With one retry, the second attempt succeeds after 2 hits; when
     * every attempt gets 504, the exception keeps status 504, again after 2 hits.
     */
    @Test
    void gatewayTimeoutIsRetriedTheGivenNumberOfTimes() {
        reply = (hit, exchange) -> {
            if (hit == 1) {
                send(exchange, 504, "text/html", "<html>upstream timed out</html>");
            } else {
                send(exchange, 200, "application/json", OK);
            }
        };
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).timeoutRetryTimes(1).build(Api.class);
        assertEquals("ok", RESTCallHelper.executeCall(api.data()));
        assertEquals(2, hits.get());

        hits.set(0);
        reply = (hit, exchange) -> send(exchange, 504, "text/html", "<html>upstream timed out</html>");
        RESTException failed = assertThrows(RESTException.class, () -> RESTCallHelper.executeCall(api.data()));
        assertEquals(504, failed.getHttpStatusCode());
        assertEquals(2, hits.get());
    }

    /**
     * A 300 ms read timeout against a 1000 ms sleep makes the first attempt time out, and the
     * single retry succeeds. When every attempt sleeps, the exception wraps SocketTimeoutException
     * after 2 hits.
     */
    @Test
    void socketTimeoutIsRetriedThenRethrown() {
        reply = (hit, exchange) -> {
            if (hit == 1) {
                Thread.sleep(1000);
            }
            send(exchange, 200, "application/json", OK);
        };
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl())
                .timeoutMilli(2000, 2000, 300).timeoutRetryTimes(1).build(Api.class);
        assertEquals("ok", RESTCallHelper.executeCall(api.data()));
        assertEquals(2, hits.get());

        hits.set(0);
        reply = (hit, exchange) -> Thread.sleep(1000);
        RESTException failed = assertThrows(RESTException.class, () -> RESTCallHelper.executeCall(api.data()));
        assertInstanceOf(SocketTimeoutException.class, failed.getCause());
        assertEquals(2, hits.get());
    }

    @Test
    void unresolvableHostIsReachedThroughLocalDnsMapping() {
        String url = "http://stub-host.invalid:" + server.getAddress().getPort() + "/";
        Api mapped = new RESTClientBuilder().serviceBaseUrl(url)
                .setLocalDNSMappings(Map.of("stub-host.invalid", "127.0.0.1")).build(Api.class);
        assertEquals("ok", RESTCallHelper.executeCall(mapped.data()));

        Api unmapped = new RESTClientBuilder().serviceBaseUrl(url).build(Api.class);
        RESTException failed = assertThrows(RESTException.class, () -> RESTCallHelper.executeCall(unmapped.data()));
        assertInstanceOf(UnknownHostException.class, failed.getCause());
    }

    /**
     * The server echoes the v query value back as data, so each string goes through the client's
     * Date parsing.
     */
    @Test
    void datesAreReadInEachSupportedFormat() {
        reply = (hit, exchange) -> {
            // substring(2) drops the leading "v=" from the raw query.
            String value = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(2), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", new Gson().toJson(Map.of("code", "0", "data", value)));
        };
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).build(Api.class);
        ZoneId zone = ZoneId.systemDefault();

        // A plain date-time string is read in the system time zone.
        assertEquals(Date.from(LocalDateTime.of(2024, 3, 5, 6, 7, 8).atZone(zone).toInstant()),
                RESTCallHelper.executeCall(api.date("2024-03-05 06:07:08")));
        // Ten digits are read as seconds and thirteen as milliseconds, so "1700000000" becomes
        // 1700000000000 ms.
        assertEquals(new Date(1700000000000L), RESTCallHelper.executeCall(api.date("1700000000")));
        assertEquals(new Date(1700000000123L), RESTCallHelper.executeCall(api.date("1700000000123")));
        assertEquals(Date.from(Instant.parse("2024-03-05T06:07:08Z")),
                RESTCallHelper.executeCall(api.date("2024-03-05T06:07:08Z")));
        // A date written with year, month and day characters is read as local midnight.
        assertEquals(Date.from(LocalDateTime.of(2024, 3, 5, 0, 0).atZone(zone).toInstant()),
                RESTCallHelper.executeCall(api.date("2024年03月05日")));
    }

    /**
     * Eight parallel calls each parse the same 2000 strings, and every result must equal the list
     * built on one thread, so concurrent parsing must not corrupt dates.
     */
    @Test
    void datesAreReadRightByConcurrentCalls() throws Exception {
        List<String> values = new ArrayList<>();
        List<Date> expected = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < 2000; i++) {
            // For i = 13 this gives "2013-02-14 13:13:31", since 13%12+1 = 2, 13%28+1 = 14 and
            // 91%60 = 31.
            values.add(String.format("20%02d-%02d-%02d %02d:%02d:%02d", i % 30, i % 12 + 1, i % 28 + 1, i % 24, i % 60, i * 7 % 60));
            expected.add(format.parse(values.get(i)));
        }
        String body = new Gson().toJson(Map.of("code", "0", "data", values));
        reply = (hit, exchange) -> send(exchange, 200, "application/json", body);
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).build(Api.class);

        ExecutorService callers = Executors.newFixedThreadPool(8);
        try {
            Callable<List<Date>> read = () -> RESTCallHelper.executeCall(api.dates());
            for (Future<List<Date>> call : callers.invokeAll(Collections.nCopies(8, read))) {
                assertEquals(expected, call.get());
            }
        } finally {
            callers.shutdownNow();
        }
    }

    /**
     * With logging on, a JSON call still returns its data, and a streamed 200000-byte octet-stream
     * body reaches the server byte for byte.
     */
    @Test
    void loggingKeepsCallsWorkingAndSendsOctetStreamWhole() throws IOException {
        byte[] bytes = new byte[200_000];
        new Random(7).nextBytes(bytes);
        Api api = new RESTClientBuilder().serviceBaseUrl(baseUrl()).enableHttpLoggingInterceptor().build(Api.class);

        assertEquals("ok", RESTCallHelper.executeCall(api.data()));

        reply = (hit, exchange) -> send(exchange, 200, "text/plain", "stored");
        RequestBody body = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"), null,
                new ByteArrayInputStream(bytes));
        // Executed directly rather than through RESTCallHelper, so the plain-text body comes back
        // unparsed.
        assertEquals("stored", api.upload(body).execute().body().string());
        assertArrayEquals(bytes, receivedBody);
    }
}
