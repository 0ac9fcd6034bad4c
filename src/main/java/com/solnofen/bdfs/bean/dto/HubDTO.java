/*
 * A hub as the service returns it, including its tenant code and free-form info text.
 */
package com.solnofen.bdfs.bean.dto;

import lombok.Data;

import java.util.Date;

/**
 * 数据中心
 */
@Data
public class HubDTO {

    private Long id;

    private String name;

    private String tenantCode;

    private String info;

    private Date createTime;
}
