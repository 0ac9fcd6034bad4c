/*
 * Lists two scene kinds, Flat and Globe, as constants carrying no data.
 */
package com.solnofen.scene.enums;

public enum SceneType {
    Flat, Globe;
}
