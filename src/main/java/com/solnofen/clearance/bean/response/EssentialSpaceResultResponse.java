/*
 * Response bean for one space version's clearance height, target height, unit and qualification
 * flag, with level, file and model identifiers; setters chain.
 */
package com.solnofen.clearance.bean.response;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class EssentialSpaceResultResponse  {
  private Long spaceVersionId;

  private String spaceId;

  private Integer spaceVersion;

  private String spaceType;

  private String spaceName;

  private Double clearanceHeight;

  private Double targetHeight;

  private String unit;

  /**
   * Being a boxed Boolean, Lombok names its accessors getIsQualified and setIsQualified, and it
   * may be null.
   */
  private Boolean isQualified;

  private String levelId;

  private Long fileId;

  private Long integrateId;

  private String modelId;

}
