/*
 * Holds one property of a component: key, value, unit, value type code, group name, order number,
 * code and an optional extension map. The full constructor builds on the two-argument one and
 * turns the extension from JSON text into a map. equals and hashCode use the same eight fields, so
 * two items are equal only when all of them match. That includes orderNumber, even though it is
 * left out of JSON serialization.
 */
package com.solnofen.data.bean;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.alibaba.fastjson2.annotation.JSONField;
import com.solnofen.data.common.SerializeIgnoreNullValue;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * 构件属性信息
 */
@Data
@NoArgsConstructor
@SerializeIgnoreNullValue
public class PropertyItem {
    /**
     * 属性key
     */
    private String key;

    /**
     * 属性值
     */
    private Object value;

    /**
     * 单位
     */
    private String unit;

    /**
     * 属性值类型，具体参见 PropertyEntryValueTypeEnum
     */
    private Integer valueType;

    /**
     * 分组名，废弃，用下面的 extension.category 代替
     */
    private String groupName;

    /**
     * 排序号
     */
    @JSONField(serialize = false)
    private Float orderNumber;

    /**
     * 对应 IFC 属性编码。
     */
    private String code;

    /**
     * 扩展数据。根据不同 code 种类，有些属性会带有此项。目前用到的code及extension中的属性有下列几种：
     * 对应 IFC 扩展属性编码为国标的 IFC 属性，根据国家标准 IFC 文件属性类别，extension 为：{ "category":"属性分组", "centralized":"是否集中显示", "propertyValueTypeEnum":"属性类型"}
     * 对应 Revit 的 RVT 属性。extension 中的内容为：{"groupName":"属性分组", "groupCategory":"属性分组类型"}
     * Autodesk 分组统一标准：{ "category":"属性分组", "serialCode":"属性分组序号" }
     * Obvius 分组统一标准 { "category":"属性分组", "serialCode":"属性分组序号" } 。精细化项目会带有 {"path":"属性路径"}
     */
    private Map<String, Object> extension;

    /**
     * Sets only key and value; every other field stays null.
     */
    public PropertyItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public PropertyItem(String key, String value, String unit, Integer valueType, String groupName, Float orderNumber, String code, String extension) {
        this(key, value);
        this.unit = unit;
        this.valueType = valueType;
        this.groupName = groupName;
        this.orderNumber = orderNumber;
        this.code = code;
        // With a single argument, isNoneBlank is true only for a non-null string that has some
        // non-whitespace character. So null, "" or "  " leave extension null.
        if (StringUtils.isNoneBlank(extension)) {
            // 扩展数据解析失败时忽略
            try {
                // The anonymous TypeReference subclass keeps the generic type Map<String, Object>
                // so fastjson2 builds a map. If parsing throws anything, extension stays null and
                // the rest of the object is still built.
                this.extension = JSON.parseObject(extension, new TypeReference<Map<String, Object>>() {

                });
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            PropertyItem that = (PropertyItem) o;
            // Each field is compared with its own equals, so a value of String "1" and one of
            // Integer 1 make the items unequal.
            return new EqualsBuilder().append(key, that.key).append(value, that.value).append(unit, that.unit)
                    .append(valueType, that.valueType).append(groupName, that.groupName)
                    .append(orderNumber, that.orderNumber).append(code, that.code).append(extension, that.extension)
                    .isEquals();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd seeds such as 17 and 37. The fields appended are the same as
        // in equals, so equal items give equal hash codes.
        return new HashCodeBuilder(17, 37).append(key).append(value).append(unit)
                .append(valueType).append(groupName).append(orderNumber).append(code).append(extension).toHashCode();
    }

}
