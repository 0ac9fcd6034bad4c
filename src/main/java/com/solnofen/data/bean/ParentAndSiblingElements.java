package com.solnofen.data.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 构件父子节点数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ParentAndSiblingElements {


    /**
     * 父节点
     */
    private ElementIdWithName parent;

    /**
     * 兄弟节点列表
     */
    private List<ElementIdWithName> siblings;
}
