package com.solnofen.bdfs.bean;

import lombok.Data;

/**
 * 更新项目请求
 */
@Data
public class UpdateProjectRequest {

    /**
     * Carries the project's new name and description.
     */
    private String name;

    private String description;
}
