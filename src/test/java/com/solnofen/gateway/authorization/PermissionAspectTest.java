/*
 * Checks `PermissionAspect` through an AspectJ proxy around `Models`. Each `@RequirePermissions`
 * method runs only if the permissions in the current `AppScope` of `SecurityContextHolder` meet
 * the annotation: all of them by default, or any one with `Logical.OR`. Each test installs a
 * context with `grant`, and `clear` empties it after every test so grants do not carry over.
 */
package com.solnofen.gateway.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.solnofen.gateway.enums.Logical;
import com.solnofen.gateway.exception.AuthorizationException;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;

class PermissionAspectTest {

    public static class Models {
        /**
         * No `logical` is given, so both permissions are required, as the first test shows.
         */
        @RequirePermissions({ApiPermEnum.CREATE_FILE, ApiPermEnum.CREATE_TRANSLATE})
        public String translate() {
            return "translated";
        }

        @RequirePermissions(value = {ApiPermEnum.GET_FILE, ApiPermEnum.GET_PREVIEW}, logical = Logical.OR)
        public String preview() {
            return "previewed";
        }
    }

    /**
     * Calls must go through this proxy for the aspect to check them; a plain `Models` instance
     * would not be checked.
     */
    private final Models models = proxy();

    private static Models proxy() {
        AspectJProxyFactory factory = new AspectJProxyFactory(new Models());
        factory.addAspect(new PermissionAspect());
        return factory.getProxy();
    }

    @AfterEach
    void clear() {
        SecurityContextHolder.clearContext();
    }

    /**
     * Permissions are given as strings, with an optional map from permission name to expiry date;
     * null means none.
     */
    private static void grant(List<String> permissions, Map<String, Date> temporary) {
        AppScope scope = new AppScope();
        scope.setApiPermission(ApiPermission.instanceByStr(permissions, temporary));
        SecurityContextHolder.setContext(scope);
    }

    @Test
    void methodRunsOnlyWithAllRequiredPermissions() {
        grant(List.of("create_file", "create_translate"), null);
        assertEquals("translated", models.translate());

        grant(List.of("create_file"), null);
        AuthorizationException refused = assertThrows(AuthorizationException.class, models::translate);
        // The message lists the required names in annotation order, lowercase, joined by commas
        // without spaces.
        assertEquals("the permissions: [create_file,create_translate] are required", refused.getMessage());
        assertEquals("authorization.failed", refused.getCode());

        assertEquals(Set.of("create_file"), ApiPermission.explain(ApiPermission.instanceByStr(List.of("create_file"), null)));
        // Explaining "all" must include at least "all" itself and "create_file".
        assertTrue(ApiPermission.explain(ApiPermission.instanceByStr(List.of("all"), null)).containsAll(Set.of("all", "create_file")));
    }

    @Test
    void orNeedsAnyOneOfThePermissions() {
        grant(List.of("get_preview"), null);
        assertEquals("previewed", models.preview());

        grant(List.of("create_file"), null);
        assertThrows(AuthorizationException.class, models::preview);
    }

    @Test
    void temporaryGrantCountsUntilItsExpiry() {
        // `create_translate` is granted only temporarily. With an expiry one hour ahead the call
        // passes; with one a second past it is refused.
        grant(List.of("create_file"), Map.of("create_translate", new Date(System.currentTimeMillis() + 3_600_000)));
        assertEquals("translated", models.translate());

        grant(List.of("create_file"), Map.of("create_translate", new Date(System.currentTimeMillis() - 1_000)));
        assertThrows(AuthorizationException.class, models::translate);
    }

    @Test
    void viewTokenHoldsAllPermissions() {
        // The `AppScope` has no API permissions set, yet with a view token both methods run.
        SecurityContextHolder.setContext(new AppScope());
        SecurityContextHolder.setType(SecurityContextHolder.TokenType.VIEW_TOKEN);

        assertEquals("translated", models.translate());
        assertEquals("previewed", models.preview());
    }
}
