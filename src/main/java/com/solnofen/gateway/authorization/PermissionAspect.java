/*
 * Runs before any method carrying RequirePermissions and reads the caller's permission from
 * SecurityUtils. It then passes that permission, the annotation's constants and its logical mode
 * to PermissionUtils.checkPermission.
 */
package com.solnofen.gateway.authorization;

import com.solnofen.gateway.context.PermissionUtils;
import com.solnofen.gateway.context.SecurityUtils;

import java.util.Arrays;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PermissionAspect {

    @Pointcut("@annotation(permAnno)")
    public void permissionAnno(RequirePermissions permAnno){}

    @Before("permissionAnno(permAnno)")
    public void before(RequirePermissions permAnno){
        ApiPermission subjectPermission = SecurityUtils.getPermission();
        ApiPermEnum[] permEnums = permAnno.value();
        // An empty value array skips the check, so that method has no permission requirement.
        if(permEnums==null||permEnums.length==0){
            return;
        }else {
            PermissionUtils.checkPermission(subjectPermission,Arrays.asList(permEnums),permAnno.logical());
        }
    }
}
