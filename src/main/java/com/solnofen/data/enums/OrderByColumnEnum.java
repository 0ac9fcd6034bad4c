/*
 * Maps each sortable field name to the storage column or field string that results are ordered by,
 * read through getValue. Only the name entry differs in form: it points at a keyword subfield
 * rather than a snake_case column.
 */
package com.solnofen.data.enums;

public enum OrderByColumnEnum {

    name("name.keyword"),

    appKey("app_key"),

    projectId("project_id"),

    fileItemId("file_item_id"),

    fileVersionId("file_version_id"),

    length("length"),

    cost("cost"),

    fileStatus("file_status"),

    suffix("suffix"),

    fileCreateTime("file_create_time"),

    fileUpdateTime("file_update_time"),

    fileOriginalCreateTime("file_original_create_time"),

    translateCreateTime("translate_create_time"),

    workerCode("worker_code"),

    fileVersionIndex("file_version_index");

    private String value;

    OrderByColumnEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value sits on a shared enum constant, so changing it here changes the sort column for
     * every caller in the running process.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
