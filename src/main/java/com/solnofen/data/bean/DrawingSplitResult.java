package com.solnofen.data.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 图纸分割数据结构
 * @Deprecated
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Deprecated
public class DrawingSplitResult {

    /**
     * 单图列表
     */
    private List<DrawingFrame> model;

    /**
     * 图框列表
     */
    private List<DrawingFrame> layout;


}
