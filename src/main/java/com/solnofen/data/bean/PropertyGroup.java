package com.solnofen.data.bean;

import java.util.List;

import lombok.Data;

/**
 * 构件属性分组
 */
@Data
public class PropertyGroup {

    /**
     * 分组名
     */
    private String group;

    /**
     * 分组下的属性
     */
    private List<PropertyItem> items;
}
