package com.solnofen.api.bean.request.integrate;

import lombok.Data;

/**
 * Holds no fields, so it carries no properties.
 */
@Data
public class IntegrateSource {
}
