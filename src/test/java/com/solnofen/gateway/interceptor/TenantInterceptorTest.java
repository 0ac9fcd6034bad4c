/*
 * Checks that TenantInterceptor carries a request's tenant id into the outgoing REST calls made
 * while that request is handled. A loopback HttpServer echoes the x-tenant-id header it receives
 * as the data of a JSON envelope. The handler calls that server through a RESTClientBuilder
 * client, and MockMvc returns the echoed value as the response body. The body therefore shows
 * which tenant id the client actually sent.
 */
package com.solnofen.gateway.interceptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.gardevik.paas.foundation.restclient.RESTCallHelper;
import com.gardevik.paas.foundation.restclient.RESTClientBuilder;
import com.gardevik.paas.foundation.restclient.RESTResponse;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.solnofen.gateway.context.SecurityUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import retrofit2.Call;
import retrofit2.http.GET;

class TenantInterceptorTest {

    /**
     * Client interface that RESTClientBuilder turns into a Retrofit proxy against the echo
     * server's base URL.
     */
    interface Echo {
        @GET("tenant")
        Call<RESTResponse<String>> tenant();
    }

    @RestController
    static class Api {
        private final Echo downstream;

        Api(Echo downstream) {
            this.downstream = downstream;
        }

        @GetMapping("/orders")
        String orders() {
            // executeCall is expected to unwrap the envelope's data field, which here is the
            // forwarded tenant id.
            return RESTCallHelper.executeCall(downstream.tenant());
        }
    }

    private HttpServer server;
    private MockMvc mvc;

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String tenant = exchange.getRequestHeaders().getFirst("x-tenant-id");
            // A missing header is concatenated as the text null, so a body of "null" means no
            // tenant id was forwarded.
            byte[] body = ("{\"code\":\"0\",\"data\":\"" + tenant + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Echo downstream = new RESTClientBuilder()
                .serviceBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build(Echo.class);
        mvc = MockMvcBuilders.standaloneSetup(new Api(downstream)).addInterceptors(new TenantInterceptor()).build();
    }

    @AfterEach
    void stop() {
        server.stop(0);
        // Clears the tenant id held by SecurityContextHolder in case a test left it set.
        SecurityContextHolder.clearTenantId();
    }

    private String body(RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    @Test
    void tenantOfTheRequestReachesOutgoingCallsAndIsClearedAfter() throws Exception {
        assertEquals("t-header", body(get("/orders").header("x-tenant-id", "t-header")));
        // MockMvc runs the handler on the test thread, so an empty tenant id here shows the
        // interceptor clears it once the request completes.
        assertNull(SecurityUtils.getTenantId());
    }

    @Test
    void tenantParameterComesBeforeHeader() throws Exception {
        // When both are given, the query parameter wins over the header.
        assertEquals("t-param", body(get("/orders").param("x-tenant-id", "t-param").header("x-tenant-id", "t-header")));
    }
}
