/*
 * Serializable response that pairs a target id with the ids of area elements passing through a
 * point.
 */
package com.solnofen.data.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 获取过了该点的面积区域元素响应类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchAreaIdsResp implements Serializable {

    private String targetId;

    // 过点的面积区域元素ids
    private List<String> areaIds;

}
