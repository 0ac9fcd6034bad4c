/*
 * Carries a paged query for one file item's versions, with a status filter and sort settings;
 * @Data supplies the accessors.
 */
package com.solnofen.data.bean;

import com.solnofen.api.enums.TranslateStatus;
import com.solnofen.data.enums.OrderByColumnEnum;
import com.solnofen.data.enums.OrderType;
import lombok.Data;

import java.util.List;

/**
 * Fields left unset keep their initializers, so a bare request asks for 40 versions ordered by
 * fileVersionIndex descending.
 */
@Data
public class FileVersionRequest {

    /**
     * 文件id
     */
    private Long fileItemId;

    /**
     * 筛选文件版本的翻译状态列表
     */
    private List<TranslateStatus> translateStatusList;

    /**
     * 每页数量
     */
    private Integer pageSize = 40;

    /**
     * 获取下一页数据的参数
     */
    private Object[] searchAfter;

    /**
     * 排序字段 fileVersionIndex 为 文件版本号
     */
    private OrderByColumnEnum orderByColumn = OrderByColumnEnum.fileVersionIndex;

    /**
     * 排序类型
     */
    private OrderType orderType = OrderType.DESC;
}
