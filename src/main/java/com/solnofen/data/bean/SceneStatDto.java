/*
 * Carries scene statistics for one data bag and worker type. These cover counts of elements,
 * geometries, triangles, vertices, primitives and meshes, including box and pipe geometry counts
 * and deduplicated mesh, triangle and vertex totals, plus creation and update times.
 */
package com.solnofen.data.bean;

import java.util.Date;

import lombok.Data;

/**
 * @description 场景统计
 */
@Data
public class SceneStatDto {

    private String databagId;

    private String workerType;

    // 构件个数
    private Integer elementCount;

    // 全部构建的总几何体个数
    private Integer geometryTotalCount;

    // 三角面片个数
    private Integer triangleTotalCount;

    // 顶点个数
    private Integer vertexTotalCount;

    // 图元个数
    private Integer primitiveTotalCount;

    // box几何体个数
    private Integer boxGeometryCount;

    // pipe几何体个数
    private Integer pipeGeometryCount;

    // mesh个数
    private Integer meshCount;

    // 去重后的mesh个数
    private Integer uniqueMeshCount;

    // 去重后的三角面片个数
    private Integer uniqueTriangleCount;

    // 去重后的顶点个数
    private Integer uniqueVertexCount;

    private Date createTime;

    private Date updateTime;
    
}
