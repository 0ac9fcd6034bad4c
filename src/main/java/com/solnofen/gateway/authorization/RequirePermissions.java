/*
 * Lists the ApiPermEnum constants a method needs and how they combine; runtime retention lets
 * PermissionAspect read it on each call.
 */
package com.solnofen.gateway.authorization;

import com.solnofen.gateway.enums.Logical;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequirePermissions {
    ApiPermEnum[] value();
    Logical logical() default Logical.ADD;
}
