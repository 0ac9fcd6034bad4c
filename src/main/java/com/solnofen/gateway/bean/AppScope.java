/*
 * Describes one calling application: its appKey, a map of string settings, its ApiPermission, its
 * charging data and an OPF-interface flag. Settings are read by key through getByKey, which
 * returns null when the map or the key is missing, so the getters do not fail on an empty
 * instance. The bucket and load-mode setters create the map if needed and write into it in place,
 * so a map passed to setScope is changed as well.
 */
package com.solnofen.gateway.bean;

import com.solnofen.api.enums.LoadModeEnum;
import com.solnofen.gateway.authorization.ApiPermission;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class AppScope {

    private String appKey;

    private Map<String,String> scope;

    private ApiPermission apiPermission;

    private ChargeInfo chargeInfo;

    /**
     * 标识是否是OPF接口
     */
    private boolean openPlatformInterface;

    /**
     * An appKey equal to this, in any case, makes hasGlobalScope true without consulting the scope
     * map; instanceForInternal uses it.
     */
    public final static String MOACKED_INTERNAL_APPKEY = "interlappkey==";
    public final static String MOACKED_INTERNAL_APPKEY_SUPPORTPRIORITY = "[1,2,3]";
    public final static String APP_NAME = "appName";
    public final static String KEY_MAXLENGTH = "maxLength";
    public final static String INTEGRATE_FILE_NUM_LIMIT = "integrateFileNumLimit";
    public final static String LOAD_MODE = "loadMode";
    public final static String SPECIFIED_BUCKET = "bucket";
    public final static String KEY_SUPPORTTYPES = "supportTypes";
    public final static String KEY_SUPPORTPRIORITY = "supportPriority";
    public final static String KEY_SCOPE = "scope";
    public final static String VALUE_SCOPE_GLOBAL = "global";
    public final static String ORDER_REQUIRED = "orderRequired";
    public final static String PAY_REQUIRED = "payRequired";

    public String getAppName() {
        return this.getByKey(APP_NAME);
    }
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Map<String, String> getScope() {
        return scope;
    }

    public void setScope(Map<String, String> scope) {
        this.scope = scope;
    }
    public String obtainMaxLength(){
        return this.getByKey(KEY_MAXLENGTH);
    }

    public String getSpecifiedBucket(){
        return this.getByKey(SPECIFIED_BUCKET);
    }

    public void setSpecifiedBucket(String bucket){
        if(scope==null){
            scope = new HashMap<>();
        }
        scope.put(SPECIFIED_BUCKET,bucket);
    }

    public LoadModeEnum getLoadMode(){
        if(scope!=null){
            return LoadModeEnum.parse(scope.get(LOAD_MODE));
        }
        return null;
    }

    /**
     * Falls back to FAST whenever getLoadMode returns null, including when there is no scope map.
     */
    public LoadModeEnum getLoadModeOrDefault(){
        return Optional.ofNullable(getLoadMode()).orElse(LoadModeEnum.FAST);
    }

    public void setLoadMode(String loadMode){
        if(scope==null){
            scope = new HashMap<>();
        }
        scope.put(LOAD_MODE,loadMode);
    }

    public String getIntegrateFileNumLimit() {
        return this.getByKey(INTEGRATE_FILE_NUM_LIMIT);
    }

    public String obtainSupportTypes(){
        return this.getByKey(KEY_SUPPORTTYPES);
    }

    public String obtainPriority(){
        return this.getByKey(KEY_SUPPORTPRIORITY);
    }

    /**
     * 是否基于前后 order 关系生效 databag
     */
    public Boolean obtainOrderRequired(){
        // Boolean.valueOf is true only for "true" in any case, so a missing key or "yes" gives
        // false, never null.
        return Boolean.valueOf(this.getByKey(ORDER_REQUIRED));
    }

    /**
     * 是否收费，取{@param function}功能收费配置，如要判定整体服务是否收费，传null
     * 如果没有查到功能的收费配置，解析 solnofen 收费配置结果
     */
    public Boolean obtainPayRequired(String function){
        // When no ChargeInfo is set but payRequired is present, builds one from that flag alone
        // and stores it. Every function then resolves to that flag, and later edits to payRequired
        // in the map are not seen. With neither present, the answer is false.
        if((chargeInfo==null) && this.getByKey(PAY_REQUIRED) != null){
            chargeInfo = new ChargeInfo(Boolean.valueOf(this.getByKey(PAY_REQUIRED)), null, null, null);
        }
        return chargeInfo != null ? chargeInfo.isFunctionCharged(function) : false;
    }

    public boolean hasGlobalScope(){
        if(StringUtils.isBlank(appKey)){
            return false;
        }
        if(MOACKED_INTERNAL_APPKEY.equalsIgnoreCase(appKey)){
            return true;
        }
        String permissionScope = this.getByKey(KEY_SCOPE);
        if(permissionScope==null){
            return false;
        }
        // Split parts are not trimmed, so scope "read,global" passes but "read, global" does not.
        return Arrays.stream(permissionScope.split(",")).anyMatch(s -> VALUE_SCOPE_GLOBAL.equalsIgnoreCase(s));
    }

    private String getByKey(String key){
        if(scope!=null){
            return scope.get(key);
        }
        return null;
    }

    /**
     * Only supportPriority is set; apiPermission and chargeInfo stay null, so obtainPayRequired
     * gives false while hasGlobalScope gives true.
     */
    public static AppScope instanceForInternal(){
        AppScope appScope = new AppScope();
        Map<String,String> scope = new HashMap<>();
        scope.put(KEY_SUPPORTPRIORITY, MOACKED_INTERNAL_APPKEY_SUPPORTPRIORITY);
        appScope.setAppKey(MOACKED_INTERNAL_APPKEY);
        appScope.setScope(scope);
        return appScope;
    }
    /**
     * Every field is null or false, so hasGlobalScope and obtainPayRequired give false and
     * getLoadModeOrDefault gives FAST.
     */
    public static AppScope emptyInstance(){
        return new AppScope();
    }

    public ApiPermission getApiPermission() {
        return apiPermission;
    }

    public void setApiPermission(ApiPermission apiPermission) {
        this.apiPermission = apiPermission;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public boolean isOpenPlatformInterface() {
        return openPlatformInterface;
    }

    public void setOpenPlatformInterface(boolean openPlatformInterface) {
        this.openPlatformInterface = openPlatformInterface;
    }

    @Override
    public String toString() {
        return "AppScope{" +
                "appKey='" + appKey + '\'' +
                ", scope=" + scope +
                ", apiPermission=" + apiPermission +
                ", chargeInfo=" + chargeInfo +
                ", openPlatformInterface=" + openPlatformInterface +
                '}';
    }
}
