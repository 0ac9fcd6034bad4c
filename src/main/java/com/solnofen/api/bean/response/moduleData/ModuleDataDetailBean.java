/*
 * Has no fields, so any two instances are equal under @Data.
 */
package com.solnofen.api.bean.response.moduleData;

import lombok.Data;

@Data
public class ModuleDataDetailBean {
}
