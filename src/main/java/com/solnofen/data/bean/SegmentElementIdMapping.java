package com.solnofen.data.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 构件 Id 和渲染数据 Id 的映射
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SegmentElementIdMapping {
    /** 模型渲染数据模块的 ID */
    private String segmentId;

    /** 渲染数据模块中一部分构件对应构件 ID 的集合 */
    private List<String> elementIds;
}
