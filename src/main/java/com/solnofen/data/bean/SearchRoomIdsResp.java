package com.solnofen.data.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 搜索模型内的房间信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchRoomIdsResp implements Serializable {
    /** 目标 ID */
    private String targetId;

    /** 符合查询条件的房间 ID 集合 */
    private List<String> roomIds;
}
