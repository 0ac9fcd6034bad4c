/*
 * Empty @Data class: it holds no properties and all instances are equal.
 */
package com.solnofen.api.bean.request.clashDetective;

import lombok.Data;

@Data
public class ClashDetectiveSource {
}
