/*
 * Holds a caller's API permissions as a bit sum of ApiPermEnum masks, plus extra permissions that
 * each last until a given time. The factories build one from constants or names, and
 * getCurrentPermissionSum merges the unexpired extras into the sum when called. implies and
 * explain work from that merged value, so their results can change as time passes on an untouched
 * object.
 */
package com.solnofen.gateway.authorization;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class ApiPermission {

    /**
     * OR of the masks of permanently granted permissions; 0 means none.
     */
    private long permissionSum = 0L;
    private Map<ApiPermEnum,Date> tempPermissions;

    /**
     * Adds each extra whose expiry is still after now. Example: sum 0b1 with CREATE_TRANSLATE
     * expiring tomorrow gives 0b11 today and 0b1 once it expires.
     */
    public long getCurrentPermissionSum(){
        long currentSum = permissionSum;
        if(tempPermissions!=null&&!tempPermissions.isEmpty()){
            Date now = new Date();
            for (Map.Entry<ApiPermEnum,Date> entry : tempPermissions.entrySet()) {
                if(now.before(entry.getValue())){
                    currentSum |= entry.getKey().getPermissionLong();
                }
            }
            return currentSum;
        }
        return currentSum;
    }

    /**
     * True when this holds every bit of the other's current set. For example, 0b111 against 0b101
     * gives true, and against 0b1000 gives false. An empty other always passes, and a holder of
     * ALL passes any check.
     */
    public boolean implies(ApiPermission permission) {
        long otherPerm = permission.getCurrentPermissionSum();
        return (this.getCurrentPermissionSum() & otherPerm) == otherPerm;
    }

    /**
     * A name is given when the set has every bit of its constant, so only a holder of ALL gets
     * "all", and it gets every other name too.
     */
    public static Set<String> explain(ApiPermission permission){
        long currentPermissionSum = permission.getCurrentPermissionSum();
        return Arrays.stream(ApiPermEnum.values()).filter(i->(i.getPermissionLong()&currentPermissionSum)==i.getPermissionLong()).map(ApiPermEnum::getPermissionName).collect(Collectors.toSet());
    }

    public static ApiPermission instanceByEnum(List<ApiPermEnum> permEnums){
        ApiPermission apiPermission = new ApiPermission();
        if(!CollectionUtils.isEmpty(permEnums)){
            // OR makes repeated constants harmless; a null or empty list leaves the sum at 0.
            apiPermission.permissionSum = permEnums.stream().mapToLong(ApiPermEnum::getPermissionLong).reduce(0L,(p1,p2)->p1|p2);
        }
        return apiPermission;
    }

    /**
     * Unknown names in either argument are dropped, and the extras map stays null when none were
     * given. Keys that differ only by case land on one constant, and the one put last wins.
     */
    public static ApiPermission instanceByStr(List<String> permNames,Map<String,Date> tempPermissions){
        ApiPermission permission = instanceByEnum(ApiPermEnum.parse(permNames));
        if(tempPermissions!=null&&!tempPermissions.isEmpty()){
            permission.tempPermissions = new HashMap<>();
            for (String tempPermission : tempPermissions.keySet()) {
                ApiPermEnum permEnum = ApiPermEnum.of(tempPermission);
                if(permEnum!=null){
                    permission.tempPermissions.put(permEnum,tempPermissions.get(tempPermission));
                }
            }
        }
        return permission;
    }

    public long getPermissionSum() {
        return permissionSum;
    }

    public void setPermissionSum(long permissionSum) {
        this.permissionSum = permissionSum;
    }

    public Map<ApiPermEnum, Date> getTempPermissions() {
        return tempPermissions;
    }

    public void setTempPermissions(Map<ApiPermEnum, Date> tempPermissions) {
        this.tempPermissions = tempPermissions;
    }

    /**
     * Returns a new object and changes neither input; a null argument counts as empty. The sums
     * are ORed, and when both sides grant the same extra the later expiry is kept, e.g. BAKE until
     * 10:00 and until 12:00 gives 12:00.
     */
    public ApiPermission union(ApiPermission permission) {
        ApiPermission apiPermission = new ApiPermission();
        apiPermission.permissionSum = this.permissionSum | (permission == null ? 0L : permission.permissionSum);
        if(this.tempPermissions!=null){
            apiPermission.tempPermissions = new HashMap<>(this.tempPermissions);
            if(permission!=null&&permission.tempPermissions!=null){
                permission.tempPermissions.entrySet().stream()
                        .filter(e->!apiPermission.tempPermissions.containsKey(e.getKey())||e.getValue().after(apiPermission.tempPermissions.get(e.getKey())))
                        .forEach(e->apiPermission.tempPermissions.put(e.getKey(),e.getValue()));
            }
        }else if(permission!=null&&permission.tempPermissions!=null){
            apiPermission.tempPermissions = new HashMap<>(permission.tempPermissions);
        }
        return apiPermission;
    }
}
