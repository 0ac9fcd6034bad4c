/*
 * Mutable request bean pairing an app key with a project id, with Lombok generating the getters
 * and setters.
 */
package com.solnofen.bdfs.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProjectAppMappingRequest {
    private String appKey;

    private Long projectId;

}
