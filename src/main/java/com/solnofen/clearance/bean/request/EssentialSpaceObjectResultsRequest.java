/*
 * Chainable Lombok data bean carrying a clearance height id and space id, plus file, integrate and
 * model ids.
 */
package com.solnofen.clearance.bean.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class EssentialSpaceObjectResultsRequest {
    private Long clearanceHeightId;
    private String spaceId;
    private Long fileId;
    private Long integrateId;
    private String modelId;
}
