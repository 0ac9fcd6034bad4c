package com.solnofen.bdfs.bean.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 带逻辑路径的文件夹信息，如项目根文件夹
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FileItemWithPathDTO extends FileItemDTO {
}
