/*
 * Chainable Lombok data bean holding one object's clearance height and qualified flag, alongside
 * file, integrate and model ids.
 */
package com.solnofen.clearance.bean;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class EssentialObjectResult {
    private String objectId;
    private Double clearanceHeight;
    private Boolean isQualified;
    private Long fileId;
    private Long integrateId;
    private String modelId;
}
