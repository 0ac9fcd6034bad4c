/*
 * Checks `SecurityUtils` queries that answer from the `AppScope` held by `SecurityContextHolder`.
 * These cover the app key check, load mode, bucket, maximum length, support types, order and pay
 * flags and app name, all read from its string scope map, plus pay decisions driven by
 * `ChargeInfo`. The `app` helper installs a scope as the current context, and `clear` resets it
 * after each test.
 */
package com.solnofen.gateway.context;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solnofen.api.enums.LoadModeEnum;
import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.bean.ChargeInfo;
import com.solnofen.gateway.exception.AppNotMatchedException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SecurityUtilsTest {

    @AfterEach
    void clear() {
        SecurityContextHolder.clearContext();
    }

    /**
     * The scope is copied into a mutable `HashMap`.
     */
    private static AppScope app(String appKey, Map<String, String> scope) {
        AppScope app = new AppScope();
        app.setAppKey(appKey);
        app.setScope(new HashMap<>(scope));
        SecurityContextHolder.setContext(app);
        return app;
    }

    @Test
    void queriesAnswerFromTheCallersAppScope() {
        app("app-1", Map.of("loadMode", "Strict", "bucket", "bucket-1", "maxLength", "1048576",
                "supportTypes", "[\"rvt\",\"ifc\"]", "orderRequired", "true", "payRequired", "true", "appName", "App One"));

        // "APP-1" passes against "app-1", so the key check ignores case.
        SecurityUtils.checkAppKey("APP-1");
        assertEquals(LoadModeEnum.STRICT, SecurityUtils.getLoadModeOrDefault());
        assertEquals("bucket-1", SecurityUtils.getSpecifiedBucket());
        // The scope strings are converted: "1048576" to a `Long`, and the JSON array text to a
        // `String[]`.
        assertEquals(1048576L, SecurityUtils.getMaxLength());
        assertArrayEquals(new String[]{"rvt", "ifc"}, SecurityUtils.getSupportTypes());
        assertTrue(SecurityUtils.isOrderRequired());
        // With "payRequired" set to true, a null function name is pay-required.
        assertTrue(SecurityUtils.isPayRequired(null));
        assertEquals("App One", SecurityUtils.getAppName());
    }

    @Test
    void missingEntriesGiveDefaults() {
        app("app-1", Map.of("payRequired", "false"));

        // An absent load mode reads as null, but the default form gives `FAST`.
        assertNull(SecurityUtils.getLoadMode());
        assertEquals(LoadModeEnum.FAST, SecurityUtils.getLoadModeOrDefault());
        assertNull(SecurityUtils.getSpecifiedBucket());
        assertNull(SecurityUtils.getMaxLength());
        assertNull(SecurityUtils.getSupportTypes());
        assertFalse(SecurityUtils.isOrderRequired());
        assertFalse(SecurityUtils.isPayRequired(null));

        // With neither a pay flag nor charge info, nothing is pay-required.
        app("app-1", Map.of());
        assertFalse(SecurityUtils.isPayRequired("translate"));
    }

    @Test
    void appKeyMustMatchUnlessScopeIsGlobal() {
        app("app-1", Map.of());
        assertThrows(AppNotMatchedException.class, () -> SecurityUtils.checkAppKey("app-2"));

        // A "scope" entry whose comma list holds "GLOBAL" lets other app keys pass, and so does
        // the internal scope.
        app("app-1", Map.of("scope", "read,GLOBAL"));
        SecurityUtils.checkAppKey("app-2");

        SecurityContextHolder.setContext(AppScope.instanceForInternal());
        SecurityUtils.checkAppKey("app-2");

        // Even with a global scope, a blank app key is refused.
        app(" ", Map.of("scope", "global"));
        assertThrows(AppNotMatchedException.class, () -> SecurityUtils.checkAppKey(" "));
    }

    @Test
    void payRequiredFollowsChargeInfo() {
        Date future = new Date(System.currentTimeMillis() + 3_600_000);
        Date past = new Date(System.currentTimeMillis() - 1_000);
        // The scope flag says false, but the charge info decides. Names in the first list
        // ("translate", "bake") are required even if also in the second. "view", only in the
        // second, is free. "compare" is free until its future date, while "share" has expired.
        // Unlisted names and null are required.
        app("app-1", Map.of("payRequired", "false")).setChargeInfo(new ChargeInfo(true,
                List.of("translate", "bake"), List.of("bake", "view"), Map.of("compare", future, "share", past)));

        assertTrue(SecurityUtils.isPayRequired("translate"));
        assertTrue(SecurityUtils.isPayRequired("bake"));
        assertFalse(SecurityUtils.isPayRequired("view"));
        assertFalse(SecurityUtils.isPayRequired("compare"));
        assertTrue(SecurityUtils.isPayRequired("share"));
        assertTrue(SecurityUtils.isPayRequired("other"));
        assertTrue(SecurityUtils.isPayRequired(null));
    }
}
