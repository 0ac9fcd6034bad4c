package com.solnofen.api.bean.request.section;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Comparator;

/**
 * 流水段筛选条件：构件属性
 * <p>
 * Ordered by group, then key, then value, with nulls first. The order is zero only when all three
 * are equal, so it agrees with equals and sorting makes condition lists that differ only in order
 * the same.
 */
@ApiModel
@Data
public class PropertyItem implements Comparable<PropertyItem> {

    private static final Comparator<String> NULLS_FIRST = Comparator.nullsFirst(Comparator.naturalOrder());

    private static final Comparator<PropertyItem> ORDER = Comparator.comparing(PropertyItem::getGroup, NULLS_FIRST)
            .thenComparing(PropertyItem::getKey, NULLS_FIRST)
            .thenComparing(PropertyItem::getValue, NULLS_FIRST);

    @ApiModelProperty(value = "属性分组", required = true)
    private String group;

    @ApiModelProperty(value = "属性名", required = true)
    private String key;

    @ApiModelProperty(value = "属性值", required = true)
    private String value;

    @Override
    public int compareTo(PropertyItem other) {
        return ORDER.compare(this, other);
    }
}
