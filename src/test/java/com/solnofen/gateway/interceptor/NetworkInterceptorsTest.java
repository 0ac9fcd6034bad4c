/*
 * Drives InternalInterceptor and OemSecurityNetworkInterceptor through a standalone MockMvc that
 * serves one /ping handler, which prints the app key and global-scope flag it reads from
 * SecurityUtils during the call. Each interceptor is built from a comma-separated allow list and
 * an on/off switch, and init() has to run before it is installed, since a switched-on interceptor
 * with a blank list is expected to fail there. Requests vary the remote address and the
 * X-Forwarded-For and X-Real-IP headers, and refusals are read as the cause of the exception
 * MockMvc throws.
 */
package com.solnofen.gateway.interceptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.solnofen.exception.AuthenticationFailedException;
import com.solnofen.exception.SolnofenRuntimeException;
import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.solnofen.gateway.context.SecurityUtils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.HandlerInterceptor;

class NetworkInterceptorsTest {

    @RestController
    static class Api {
        @GetMapping("/ping")
        String ping() {
            // Reports what the interceptor put into the security context for this request;
            // "null|false" means nothing was set.
            return SecurityUtils.getAppKey() + "|" + SecurityUtils.hasGlobalScope();
        }
    }

    /**
     * Expected body when InternalInterceptor admits a call: the internal app key with global
     * scope.
     */
    private static final String INTERNAL = AppScope.MOACKED_INTERNAL_APPKEY + "|true";

    @AfterEach
    void clear() {
        // The context is thread-bound, so clearing it keeps a key left by one test from making
        // another pass.
        SecurityContextHolder.clearContext();
    }

    private static MockMvc host(HandlerInterceptor interceptor) {
        return MockMvcBuilders.standaloneSetup(new Api()).addInterceptors(interceptor).build();
    }

    /**
     * Sets the servlet remote address directly with no forwarding headers, so the interceptor has
     * only that address to check.
     */
    private static MockHttpServletRequestBuilder from(String address) {
        return get("/ping").with(request -> {
            request.setRemoteAddr(address);
            return request;
        });
    }

    static String body(MockMvc mvc, RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    /**
     * MockMvc wraps an exception thrown by an interceptor in its own exception, so the cause is
     * the refusal itself.
     */
    static Throwable refusal(MockMvc mvc, RequestBuilder request) {
        return assertThrows(Exception.class, () -> mvc.perform(request)).getCause();
    }

    @Test
    void internalCallFromAllowedAddressGetsInternalAppDuringCall() throws Exception {
        InternalInterceptor interceptor = new InternalInterceptor("127.0.0.1, 198.51.100.0/25", "on");
        interceptor.init();
        MockMvc mvc = host(interceptor);

        assertEquals(INTERNAL, body(mvc, from("127.0.0.1")));
        // Once the call has returned the context is expected to be empty again, so the internal
        // key lasts only for the request.
        assertNull(SecurityUtils.getAppKey());

        Throwable refused = refusal(mvc, from("192.0.2.7"));
        assertInstanceOf(AuthenticationFailedException.class, refused);
        assertEquals("Forbidden ip[192.0.2.7] to access.", refused.getMessage());
    }

    @Test
    void internalAddressRulesUseMaskBitsAndForwardedClient() throws Exception {
        // Unlike the previous test the list has no spaces after its commas and the switch is "ON";
        // both forms are expected to work.
        InternalInterceptor interceptor = new InternalInterceptor("127.0.0.1,198.51.100.0/25,2001:db8::/32", "ON");
        interceptor.init();
        MockMvc mvc = host(interceptor);

        assertEquals(INTERNAL, body(mvc, from("198.51.100.127")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(mvc, from("198.51.100.128")));
        // IPv6 rules work the same way: 2001:db8::5 falls inside 2001:db8::/32.
        assertEquals(INTERNAL, body(mvc, get("/ping").header("X-Forwarded-For", "2001:db8::5")));
        assertInstanceOf(AuthenticationFailedException.class,
                refusal(mvc, get("/ping").header("X-Forwarded-For", "203.0.113.9, 127.0.0.1")));
        assertInstanceOf(AuthenticationFailedException.class, refusal(mvc, get("/ping").header("X-Real-IP", "203.0.113.9")));
    }

    @Test
    void switchedOffInterceptorsLetAnyAddressThrough() throws Exception {
        // Switched off, InternalInterceptor admits an unlisted address but still sets the internal
        // app key.
        InternalInterceptor internal = new InternalInterceptor("127.0.0.1", "off");
        internal.init();
        assertEquals(INTERNAL, body(host(internal), from("203.0.113.9")));

        OemSecurityNetworkInterceptor oem = new OemSecurityNetworkInterceptor(false, "127.0.0.1");
        oem.init();
        // Switched off, the OEM interceptor admits the call and sets nothing.
        assertEquals("null|false", body(host(oem), from("203.0.113.9")));
    }

    @Test
    void switchedOnWithoutAllowedAddressesFailsAtStart() {
        // A blank or whitespace-only list with the switch on is expected to throw
        // SolnofenRuntimeException before any request is served.
        assertThrows(SolnofenRuntimeException.class, () -> new InternalInterceptor("", "on").init());
        assertThrows(SolnofenRuntimeException.class, () -> new OemSecurityNetworkInterceptor(true, " ").init());
    }

    @Test
    void oemSecureNetworkAllowsOnlyListedAddresses() throws Exception {
        OemSecurityNetworkInterceptor interceptor = new OemSecurityNetworkInterceptor(true, "127.0.0.1,203.0.113.0/24");
        interceptor.init();
        MockMvc mvc = host(interceptor);

        // The OEM interceptor only filters, so admitted calls see no app key and no global scope.
        assertEquals("null|false", body(mvc, from("127.0.0.1")));
        assertEquals("null|false", body(mvc, get("/ping").header("X-Forwarded-For", "203.0.113.200")));

        Throwable refused = refusal(mvc, from("192.0.2.7"));
        // Unlike InternalInterceptor's AuthenticationFailedException, the OEM refusal is a
        // SolnofenRuntimeException that is identified by its code.
        assertInstanceOf(SolnofenRuntimeException.class, refused);
        assertEquals("clientIp.forbidden.access", ((SolnofenRuntimeException) refused).getCode());
    }
}
