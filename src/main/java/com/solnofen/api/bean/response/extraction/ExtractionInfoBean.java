package com.solnofen.api.bean.response.extraction;

import lombok.Data;

/**
 * 构件提取信息
 */
@Data
public class ExtractionInfoBean {

    private Long fileId;

    private Long integrateId;

    private String extractType;

    /**
     * 任务状态, the value of an ExtractionStatus
     */
    private String status;
}
