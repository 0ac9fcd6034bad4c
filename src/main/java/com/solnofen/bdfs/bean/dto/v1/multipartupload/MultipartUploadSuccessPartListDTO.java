/*
 * Lists the parts of a multipart upload that have arrived, each with its number and size in bytes.
 */
package com.solnofen.bdfs.bean.dto.v1.multipartupload;

import lombok.Data;

import java.util.List;

/**
 * 已上传成功的分片
 */
@Data
public class MultipartUploadSuccessPartListDTO {

    /**
     * 分片上传id
     */
    private Long id;

    private List<Part> parts;

    /**
     * One uploaded part, keyed by its part number.
     */
    @Data
    public static class Part {

        private Integer partNumber;

        private Long size;
    }
}
