/*
 * Lombok @Data class with no fields, so it carries no properties.
 */
package com.solnofen.api.bean;

import lombok.Data;

@Data
public class EssentialSpaceBaseInfo {
}
