/*
 * Two string fields with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.solnofen.sdk.bean.request;

import lombok.Data;

/**
 * 创建项目请求
 */
@Data
public class ProjectCreateRequest {

    private String name;

    private String description;
}
