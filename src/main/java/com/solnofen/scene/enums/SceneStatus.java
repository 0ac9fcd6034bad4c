/*
 * Three plain constants, PROCESSING, SUCCESS and FAILED, without fields or methods.
 */
package com.solnofen.scene.enums;

public enum SceneStatus {
    PROCESSING, SUCCESS, FAILED;
}
