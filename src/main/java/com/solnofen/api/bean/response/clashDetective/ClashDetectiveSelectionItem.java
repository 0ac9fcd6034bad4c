/*
 * No fields are declared, so Lombok's equals holds between any two instances.
 */
package com.solnofen.api.bean.response.clashDetective;

import lombok.Data;

@Data
public class ClashDetectiveSelectionItem {
}
