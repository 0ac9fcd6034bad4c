/*
 * A project and the hub it belongs to, with name, description and creation time.
 */
package com.solnofen.bdfs.bean.dto;

import lombok.Data;

import java.util.Date;

/**
 * 项目空间
 */
@Data
public class ProjectDTO {

    private Long id;

    private Long hubId;

    private String name;

    private String description;

    private Date createTime;
}
