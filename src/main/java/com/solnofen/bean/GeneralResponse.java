package com.solnofen.bean;

import lombok.Data;

/**
 * 平台通用返回：code、message、data
 */
@Data
public class GeneralResponse<T> {

    private String code;

    private String message;

    private T data;
}
