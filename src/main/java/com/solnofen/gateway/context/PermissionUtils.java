/*
 * Checks a caller's ApiPermission against a list of required ApiPermEnum values, either as a
 * boolean or by throwing AuthorizationException. The two-argument overloads delegate to the
 * three-argument ones with Logical.ADD. checkPermission reuses isPermitted, so both give the same
 * verdict for the same input.
 */
package com.solnofen.gateway.context;

import com.solnofen.gateway.authorization.ApiPermEnum;
import com.solnofen.gateway.authorization.ApiPermission;
import com.solnofen.gateway.enums.Logical;
import com.solnofen.gateway.exception.AuthorizationException;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 鉴权工具类
 */
public class PermissionUtils {

    /**
     * 校验是否有权限
     * 校验方式默认“+”
     * @param subjectPerm
     * @param permsRequired
     * @return
     */
    public static boolean isPermitted(ApiPermission subjectPerm, List<ApiPermEnum> permsRequired){
        return isPermitted(subjectPerm, permsRequired, Logical.ADD);
    }

    /**
     * 校验是否有权限并抛出异常
     * @param subjectPerm
     * @param permsRequired
     */
    public static void checkPermission(ApiPermission subjectPerm, List<ApiPermEnum> permsRequired){
        checkPermission(subjectPerm, permsRequired, Logical.ADD);
    }

    /**
     * 校验是否有权限
     * @param subjectPerm
     * @param permsRequired
     * @param logical
     * @return
     */
    public static boolean isPermitted(ApiPermission subjectPerm, List<ApiPermEnum> permsRequired, final Logical logical){
        // An empty or null list means nothing is required, so this returns true before subjectPerm
        // is touched, even when it is null.
        if(CollectionUtils.isEmpty(permsRequired)){
            return true;
        }
        boolean isPermitted;
        // OR: each non-null enum becomes its own single-element permission, and the first one the
        // subject implies makes the result true; null entries are skipped, so a list holding only
        // nulls yields false.
        if (Logical.OR == logical) {
            isPermitted = permsRequired.stream()
                    .filter(Objects::nonNull)
                    .map(Collections::singletonList)
                    .map(ApiPermission::instanceByEnum)
                    .filter(subjectPerm::implies)
                    .findAny()
                    .isPresent();
        } else {
            // ADD: one permission is built from the whole list and the subject must imply it in a
            // single check; with a non-empty list a null subjectPerm throws NullPointerException
            // on either path.
            ApiPermission permission = ApiPermission.instanceByEnum(permsRequired);
            isPermitted = subjectPerm.implies(permission);
        }
        return isPermitted;
    }

    /**
     * 校验是否有权限并抛出异常
     * @param subjectPerm
     * @param permsRequired
     * @param logical
     */
    public static void checkPermission(ApiPermission subjectPerm, List<ApiPermEnum> permsRequired, final Logical logical) {

        if (!isPermitted(subjectPerm, permsRequired, logical)) {
            String requires = null;
            if (!CollectionUtils.isEmpty(permsRequired)) {
                // Joins the permission names with commas for the {0} argument, e.g. enums named
                // read and write give "read,write".
                requires = permsRequired.stream()
                        .map(ApiPermEnum::getPermissionName)
                        .reduce((p1, p2) -> p1 + "," + p2)
                        .orElse(" ")
                ;
            }
            throw new AuthorizationException("the permissions: [{0}] are required", requires);
        }
    }

}
