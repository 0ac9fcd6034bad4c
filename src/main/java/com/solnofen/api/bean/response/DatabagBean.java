/*
 * Plain serializable holder for one data bag's id, worker type, version, thumbnails, cost and try
 * count, read and written through getters and setters.
 */
package com.solnofen.api.bean.response;

import java.io.Serializable;

public class DatabagBean implements Serializable {
    private String id;
    private String workerType;
    private String databagVersion;
    private String thumbnails;
    private Integer cost;
    /**
     * A Byte holds -128 to 127 and may be null, so callers unboxing it must check for null first.
     */
    private Byte tryCount;

    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public DatabagBean() {
    }

    /**
     * Sets only the identifying fields; thumbnails, cost and tryCount stay null until set.
     */
    public DatabagBean(String id, String workerType, String databagVersion) {
        this.id = id;
        this.workerType = workerType;
        this.databagVersion = databagVersion;
    }

    /**
     * Fills all six fields at once; any argument may be null since none are checked.
     */
    public DatabagBean(String id, String workerType, String databagVersion, String thumbnails, Integer cost, Byte tryCount) {
        this.id = id;
        this.workerType = workerType;
        this.databagVersion = databagVersion;
        this.thumbnails = thumbnails;
        this.cost = cost;
        this.tryCount = tryCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public String getDatabagVersion() {
        return databagVersion;
    }

    public void setDatabagVersion(String databagVersion) {
        this.databagVersion = databagVersion;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Byte getTryCount() {
        return tryCount;
    }

    public void setTryCount(Byte tryCount) {
        this.tryCount = tryCount;
    }
}
