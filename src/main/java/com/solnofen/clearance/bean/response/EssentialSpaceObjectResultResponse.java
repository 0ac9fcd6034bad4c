/*
 * Response bean pairing a space's target height and unit with its list of per-object results;
 * Lombok generates accessors, and its setters return this for chaining.
 */
package com.solnofen.clearance.bean.response;

import com.solnofen.clearance.bean.EssentialObjectResult;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class EssentialSpaceObjectResultResponse {

  private String spaceId;

  private Double targetHeight;

  private List<EssentialObjectResult> object;

  private String unit;

  private Long fileId;

  private Long integrateId;

  private String modelId;
}
