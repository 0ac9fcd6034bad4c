/*
 * Carries one property change: its kind and the property group it applies to.
 * setDefaultOrderNumber gives every item in that group the same order number, 100000.
 */
package com.solnofen.data.bean;

import com.solnofen.data.enums.PropertyModifyType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.util.CollectionUtils;

/**
 * 属性修改DTO
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PropertyModifyDto {

    private static Float MAX_ORDER = 100000f;

    /**
     * 属性修改类型
     */
    private PropertyModifyType modifyType;

    /**
     * 属性数据
     */
    private PropertyGroup propertyGroup;


    /**
     * 设置默认顺序号
     */
    public void setDefaultOrderNumber() {
        // Does nothing when the group is null or its item list is null or empty.
        if (propertyGroup == null || CollectionUtils.isEmpty(propertyGroup.getItems())) {
            return;
        }
        propertyGroup.getItems().forEach(it ->{it.setOrderNumber(MAX_ORDER);});
    }

}
