/*
 * Holds an application's charging flag and per-function overrides: functions always charged,
 * functions always free, and functions free until a given time. isFunctionCharged applies these
 * overrides in that order and falls back to the flag.
 */
package com.solnofen.gateway.bean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChargeInfo {

    private boolean needCharge;
    private List<String> chargedFunctions;
    private List<String> freeFunctions;
    private Map<String,Date> tempFreeFunctions;

    public ChargeInfo() {
    }

    public ChargeInfo(boolean needCharge, List<String> chargedFunctions, List<String> freeFunctions, Map<String, Date> tempFreeFunctions) {
        this.needCharge = needCharge;
        this.chargedFunctions = chargedFunctions;
        this.freeFunctions = freeFunctions;
        this.tempFreeFunctions = tempFreeFunctions;
    }

    public boolean isNeedCharge() {
        return needCharge;
    }

    public void setNeedCharge(boolean needCharge) {
        this.needCharge = needCharge;
    }

    public List<String> getChargedFunctions() {
        return chargedFunctions;
    }

    public void setChargedFunctions(List<String> chargedFunctions) {
        this.chargedFunctions = chargedFunctions;
    }

    public List<String> getFreeFunctions() {
        return freeFunctions;
    }

    public void setFreeFunctions(List<String> freeFunctions) {
        this.freeFunctions = freeFunctions;
    }

    public Map<String, Date> getTempFreeFunctions() {
        return tempFreeFunctions;
    }

    public void setTempFreeFunctions(Map<String, Date> tempFreeFunctions) {
        this.tempFreeFunctions = tempFreeFunctions;
    }

    /**
     * A null function asks about the whole service and gets needCharge. A name in chargedFunctions
     * is charged even if it is also listed as free, and a temporary free entry counts only while
     * its time is after now. Example: needCharge true with "bake" free until yesterday gives true.
     */
    public boolean isFunctionCharged(String function){
        if(function == null){
            return needCharge;
        }
        if(chargedFunctions!=null&&chargedFunctions.contains(function)){
            return true;
        }
        if(freeFunctions!=null&&freeFunctions.contains(function)){
            return false;
        }
        if(tempFreeFunctions!=null&&tempFreeFunctions.containsKey(function)&&tempFreeFunctions.get(function).after(new Date())){
            return false;
        }
        return needCharge;
    }
}
