/*
 * Lists clash-detection states with byte codes and string values. Two static maps, filled once
 * when the class loads, give the reverse lookups, and a converter turns a databag status into one
 * of these states.
 */
package com.solnofen.api.enums;

import java.util.HashMap;

public enum ClashDetectiveStatus {
	
	PREPARE((byte)0, "prepare"),    
	PROCESSING((byte)1, "processing"), 
	SUCCESS((byte)99, "success"),      
	FAILED((byte)-1, "failed"),
	UNCHARGED((byte)-2, "uncharged");     
	
	private final Byte code;
	
	private final String value;
	
	private ClashDetectiveStatus (Byte code,String value){
		this.code = code;
		this.value = value;
	}

	public Byte getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}
	
	/**
	 * Enum constants are built before the static block runs, so values() is complete when the maps
	 * are filled. A later duplicate code or value would quietly replace the earlier one.
	 */
	private static final HashMap<Byte, ClashDetectiveStatus> CODE_MAP = new HashMap<Byte, ClashDetectiveStatus>();
	
	private static final HashMap<String, ClashDetectiveStatus> VALUE_MAP = new HashMap<String, ClashDetectiveStatus>();
	
	static {
		for(ClashDetectiveStatus value : ClashDetectiveStatus.values()) {
			CODE_MAP.put(value.getCode(), value);
			VALUE_MAP.put(value.getValue(), value);
		}
	}

	public static ClashDetectiveStatus parse(Byte code) {
		return CODE_MAP.get(code);
	}
	
	public static ClashDetectiveStatus parse(String value) {
		return VALUE_MAP.get(value);
	}
	
	/**
	 * This converter returns only SUCCESS, FAILED or PROCESSING; PREPARE and UNCHARGED must come
	 * from elsewhere. Null or unknown input gives PROCESSING.
	 */
	public static ClashDetectiveStatus toClashDetectiveStatus(Byte databagStatus) {
		DatabagStatus status = DatabagStatus.parse(databagStatus);
        if (status == null) {
            return PROCESSING;
        }
        switch (status) {
            case SUCCESS:
                return SUCCESS;
            case FAILED:
                return FAILED;
            default:
                return PROCESSING;
        }
	}
	
	/**
	 * A null status is not executing, and neither are the end states SUCCESS, FAILED and
	 * UNCHARGED.
	 */
	public static boolean isExecuting(ClashDetectiveStatus status) {
		return ClashDetectiveStatus.PREPARE == status || ClashDetectiveStatus.PROCESSING == status;
	}
}
