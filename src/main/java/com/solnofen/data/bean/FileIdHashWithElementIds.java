/*
 * Pairs one file id hash with a list of element ids; Lombok generates accessors and constructors.
 */
package com.solnofen.data.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileIdHashWithElementIds {

    private String fileIdHash;

    private List<String> elementIds;
}
