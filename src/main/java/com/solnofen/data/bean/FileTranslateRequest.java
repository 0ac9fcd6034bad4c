/*
 * Carries the filters for a file and translation-status query: name keyword, suffix, types, time
 * ranges, status lists, sorting, and paging through a page size and a search_after cursor. Spring
 * binds the date fields from strings using the pattern on each. The only custom code normalizes
 * that cursor.
 */
package com.solnofen.data.bean;

import com.solnofen.api.enums.ModelStatus;
import com.solnofen.api.enums.TranslateStatus;
import com.solnofen.data.enums.OrderByColumnEnum;
import com.solnofen.data.enums.OrderType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class FileTranslateRequest {
    //查询子目录文件， 默认为false
    private boolean recursive;
    //排除文件夹，只查询文件，默认为false
    private boolean excludeFolder;
    //文件后缀名
    private String suffix;
    //输出格式
    private String outputFormat;
    //文件的实际类型
    private String realFileType;
    //文件名称关键字
    private String keyword;

    /**
     * Upload and update bounds bind from day-only strings, so their time part is midnight.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date uploadTimeFrom;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date uploadTimeTo;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date updateTimeFrom;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date updateTimeTo;

    /**
     * Translate-time bounds need a full timestamp down to seconds, unlike the day-only bounds.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date translateTimeFrom;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date translateTimeTo;

    private ModelStatus status;

    private List<TranslateStatus> translateStatusList;

    /**
     * 返回名称时，是否拼接父目录名字
     */
    private boolean withParentName = false;

    /**
     * 文件版本号
     */
    private Integer fileVersionIndex;

    /**
     * page的数目
     */
    private Integer pageSize = 40;

    /**
     * es search_after， 用于深度翻页
     */
    private Object[] searchAfter;

    /**
     * 排序字段
     */
    private OrderByColumnEnum orderByColumn;

    /**
     * 排序类型
     */
    private OrderType orderType;

    /**
     * 设置 searchAfter，其中的 BigInteger 转为 long 类型
     *
     * @param searchAfter 翻页游标
     */
    public void setSearchAfter(Object[] searchAfter) {
        // A null cursor stays null; otherwise a new array is built where each BigInteger becomes a
        // long through longValue, which keeps only the low 64 bits when out of range.
        this.searchAfter = searchAfter == null ? null : Arrays.stream(searchAfter).map(row -> {
            if (row instanceof BigInteger) {
                return ((BigInteger) row).longValue();
            }
            return row;
        }).toArray();
    }

}
