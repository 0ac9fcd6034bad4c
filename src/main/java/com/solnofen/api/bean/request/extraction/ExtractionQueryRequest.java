/*
 * Query for the extraction of one type on one model, named by fileId or integrateId.
 */
package com.solnofen.api.bean.request.extraction;

import lombok.Data;

/**
 * 构件提取查询条件，fileId和integrateId选填一项
 */
@Data
public class ExtractionQueryRequest {

    private Long fileId;

    private Long integrateId;

    /**
     * 提取类型
     */
    private String extractType;
}
