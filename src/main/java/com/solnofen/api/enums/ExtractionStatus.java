/*
 * Lists extraction states with byte codes and string values, using reverse lookup maps filled once
 * when the class loads. It converts a databag status into an extraction state and tells whether a
 * state is still running.
 */
package com.solnofen.api.enums;

import java.util.HashMap;

public enum ExtractionStatus {
	
	PREPARE((byte)0, "prepare"),    
	PROCESSING((byte)1, "processing"), 
	SUCCESS((byte)99, "success"),      
	FAILED((byte)-1, "failed"),
	UNCHARGED((byte)-2, "uncharged");     
	
	private final Byte code;
	
	private final String value;
	
	private ExtractionStatus (Byte code,String value){
		this.code = code;
		this.value = value;
	}

	public Byte getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}
	
	private static final HashMap<Byte, ExtractionStatus> CODE_MAP = new HashMap<Byte, ExtractionStatus>();
	
	private static final HashMap<String, ExtractionStatus> VALUE_MAP = new HashMap<String, ExtractionStatus>();
	
	static {
		for(ExtractionStatus value : ExtractionStatus.values()) {
			CODE_MAP.put(value.getCode(), value);
			VALUE_MAP.put(value.getValue(), value);
		}
	}

	/**
	 * Unknown or null input returns null.
	 */
	public static ExtractionStatus parse(Byte code) {
		return CODE_MAP.get(code);
	}
	
	public static ExtractionStatus parse(String value) {
		return VALUE_MAP.get(value);
	}
	
	/**
	 * Only SUCCESS and FAILED carry over; any other or unparsable databag status maps to
	 * PROCESSING.
	 */
	public static ExtractionStatus toStatus(Byte databagStatus) {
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
	 * Unlike the static check in ClashDetectiveStatus, this is an instance method, so the caller
	 * must hold a non-null value.
	 */
	public boolean isExecuting() {
		return ExtractionStatus.PREPARE == this || ExtractionStatus.PROCESSING == this;
	}
}
