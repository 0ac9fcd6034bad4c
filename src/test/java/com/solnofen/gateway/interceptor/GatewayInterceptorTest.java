/*
 * Runs `GatewayInterceptor` in front of a standalone MockMvc controller, with a `TokenServerStub`
 * answering token checks. The tests check that an access token, from a query parameter or a Bearer
 * header, fills `SecurityContextHolder` only during the request. They also check that missing or
 * unknown tokens fail authentication, and that an XML rules file opens chosen method-and-path
 * pairs without a token. The last test shows view tokens being checked with the ids named in path
 * and query variables. One stub server serves all tests, and the context is cleared after each.
 */
package com.solnofen.gateway.interceptor;

import static com.solnofen.gateway.interceptor.NetworkInterceptorsTest.body;
import static com.solnofen.gateway.interceptor.NetworkInterceptorsTest.refusal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.gardevik.paas.foundation.restclient.generic.context.RESTClientContextHolder;
import com.solnofen.exception.AuthenticationFailedException;
import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.solnofen.gateway.context.SecurityUtils;
import com.solnofen.gateway.interceptor.checker.DefaultTokenChecker;
import com.solnofen.gateway.interceptor.checker.TokenChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import stubs.TokenServerStub;

class GatewayInterceptorTest {

    @RestController
    static class Api {
        @GetMapping("/open/info")
        String info() {
            return "info";
        }

        @PostMapping("/open/info")
        String report() {
            return "reported";
        }

        @GetMapping("/models/{modelId}")
        String model(@PathVariable("modelId") String modelId) {
            // The response reports the app key, token type and token holder seen inside the
            // request. An absent value prints as "null".
            return SecurityUtils.getAppKey() + "|" + SecurityContextHolder.getTokenType().orElse(null)
                    + "|" + SecurityContextHolder.getTokenHolder().orElse(null);
        }
    }

    private static TokenServerStub tokenServer;
    private static String tokenServerUrl;

    @BeforeAll
    static void startTokenServer() throws Exception {
        AppScope app = new AppScope();
        app.setAppKey("app-1");
        AppScope viewer = new AppScope();
        viewer.setAppKey("app-view");
        // Port 0 is passed to the stub. Both access tokens map to "app-1", and the view token maps
        // to "app-view".
        tokenServer = new TokenServerStub(0, Map.of("at-1", app, "at+1", app, "vt-1", viewer));
        tokenServerUrl = tokenServer.url().substring(0, tokenServer.url().length() - 1);
    }

    @AfterAll
    static void stopTokenServer() {
        tokenServer.stop();
    }

    @AfterEach
    void clear() {
        SecurityContextHolder.clearContext();
    }

    /**
     * `init` must run before the interceptor handles requests. Each test builds its own MockMvc
     * around its own interceptor.
     */
    private static MockMvc host(GatewayInterceptor interceptor) {
        interceptor.init();
        return MockMvcBuilders.standaloneSetup(new Api()).addInterceptors(interceptor).build();
    }

    @Test
    void accessTokenFillsContextDuringCallOnly() throws Exception {
        MockMvc mvc = host(new GatewayInterceptor(tokenServerUrl));

        // A tenant id is set before the request. It reads null after the request, so handling the
        // request clears it.
        RESTClientContextHolder.getContext().setXtenantId("tenant-1");
        assertEquals("app-1|ACCESS_TOKEN|at-1", body(mvc, get("/models/m1").param("access_token", "at-1")));
        assertNull(RESTClientContextHolder.getContext().getXtenantId());
        assertEquals("app-1|ACCESS_TOKEN|at-1", body(mvc, get("/models/m1").header("Authorization", "Bearer at-1")));
        // The token "at+1" must reach the token server with its plus sign intact, since the holder
        // echoes it unchanged.
        assertEquals("app-1|ACCESS_TOKEN|at+1", body(mvc, get("/models/m1").param("access_token", "at+1")));

        // After the requests, the test thread's security context is empty again.
        assertFalse(SecurityContextHolder.getTokenType().isPresent());
        assertFalse(SecurityContextHolder.getTokenHolder().isPresent());
        assertNull(SecurityUtils.getAppKey());
    }

    @Test
    void missingOrRefusedTokenFailsAuthentication() {
        MockMvc mvc = host(new GatewayInterceptor(tokenServerUrl));

        // Three refusals are expected: no token at all, an unknown access token, and a "Viewer"
        // header with a known view token. The interceptor built here refuses that header, unlike
        // the one built with a checker in the last test.
        assertInstanceOf(AuthenticationFailedException.class, refusal(mvc, get("/models/m1")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(mvc, get("/models/m1").param("access_token", "unknown")));
        assertInstanceOf(AuthenticationFailedException.class,
                refusal(mvc, get("/models/m1").header("Authorization", "Viewer vt-1")));
    }

    @Test
    void onlyWhatTheRulesMarkPassesWithoutToken() throws Exception {
        MockMvc byDefaultRules = host(new GatewayInterceptor(tokenServerUrl));
        // The default rules do not open "/open/info".
        assertInstanceOf(AuthenticationFailedException.class, refusal(byDefaultRules, get("/open/info")));

        // This rules file opens only GET "/open/info": a POST to it and other paths still need a
        // token. Building it leaves the first interceptor's rules unchanged.
        MockMvc byGivenRules = host(new GatewayInterceptor(tokenServerUrl, "context/open-required.xml"));
        assertEquals("info", body(byGivenRules, get("/open/info")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(byGivenRules, post("/open/info")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(byGivenRules, get("/models/m1")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(byDefaultRules, get("/open/info")));
    }

    @Test
    void viewTokenIsCheckedWithTheIdsNamed() throws Exception {
        List<List<String>> askedIds = new ArrayList<>();
        TokenChecker server = new DefaultTokenChecker(tokenServerUrl);
        // Delegates every check to the real checker and records the id list passed to the
        // id-checked view-token call.
        TokenChecker recording = new TokenChecker() {
            public AppScope checkAccessToken(String accessToken) {
                return server.checkAccessToken(accessToken);
            }

            public AppScope checkViewToken(String viewToken) {
                return server.checkViewToken(viewToken);
            }

            public AppScope checkViewToken(String viewToken, List<String> modelIds) {
                askedIds.add(modelIds);
                return server.checkViewToken(viewToken, modelIds);
            }
        };
        GatewayInterceptor interceptor = new GatewayInterceptor(null, recording, true);
        // Names of the path and query variables whose values are sent as ids with a view token.
        interceptor.setIdVariableList(new ArrayList<>(List.of("fileId", "modelId")));
        MockMvc mvc = host(interceptor);

        // The path value "m1,m2" is split on the comma into two ids.
        assertEquals("app-view|VIEW_TOKEN|vt-1", body(mvc, get("/models/m1,m2").param("view_token", "vt-1")));
        // Ids follow the order of the variable list: the "fileId" query values q1 and q2 come
        // first, then the "modelId" path value m1.
        assertEquals("app-view|VIEW_TOKEN|vt-1", body(mvc,
                get("/models/m1").param("fileId", "q1", "q2").header("Authorization", "Viewer vt-1")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(mvc, get("/models/m1").param("view_token", "unknown")));

        // The refused unknown token was still checked with ["m1"], so the ids are gathered before
        // the token is judged.
        assertEquals(List.of(List.of("m1", "m2"), List.of("q1", "q2", "m1"), List.of("m1")), askedIds);
    }
}
