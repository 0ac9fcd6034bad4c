/*
 * Has no fields, so the generated equals treats all instances alike.
 */
package com.solnofen.api.bean.compatible.response;

import lombok.Data;

@Data
public class RenderInfo {
}
