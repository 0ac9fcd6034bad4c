package com.solnofen.bdfs.bean.dto.v1;

import com.solnofen.bdfs.bean.dto.FileItemDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 分片合并后的文件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FileItemDTOV1 extends FileItemDTO {
}
