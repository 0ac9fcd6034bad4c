/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for the three fields.
 */
package com.solnofen.sdk.bean.request;

import lombok.Data;

/**
 * 创建文件夹请求：父文件夹由parentId或parentPath给出
 */
@Data
public class CreateFolderRequest {

    private String parentId;

    private String parentPath;

    private String name;
}
