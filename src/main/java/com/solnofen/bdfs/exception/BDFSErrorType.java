package com.solnofen.bdfs.exception;

/**
 * BDFS异常类型枚举
 *
 */
enum BDFSErrorType {

    /**
     * The enum is package-private, so only com.solnofen.bdfs.exception code can use these
     * constants.
     */
    GENERAL, PRODUCT, HUB, PROJECT, PROJECT_APP_MAPPING, BUCKET, FILE_ITEM, OBJECT ,STORE ,APPENDFILE,ITEMSOURCE,CALLBACK,ATTACHMENT,MULTIPARTFILE;

    }
