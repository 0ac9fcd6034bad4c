/*
 * Carries the input for a clearance-height analysis as a mutable bean: the model is referenced by
 * fileId or integrateId, there is a checkList of SpaceCheckItem entries, and name, description,
 * callback and config are optional. Each SpaceCheckItem ties a list of space ids to an
 * ObjectSelection of component filters or ids and to an Option holding the target height, the
 * ignore bounds and the unit. All four classes share one equality scheme. equals checks the type,
 * asks the other side's canEqual, then compares every field null-safely. hashCode folds the same
 * fields with prime 59, using 43 for null.
 */
package com.solnofen.api.bean.request.clearance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

/**
 * 净高分析请求模型
 *
 */
@ApiModel
public class ClearanceRequest {
    /**
     * Neither this class nor its setters enforce the either-or rule between fileId and
     * integrateId; both may be null or both set, and equality compares each one on its own.
     */
    @ApiModelProperty(value = "文件ID（fileId和integrateId选填一项）",required = true,example = "1938888813662976")
    private Long fileId;

    @ApiModelProperty(value = "集成ID（fileId和integrateId选填一项）",required = true,example = "1738888866720224")
    private Long integrateId;

    @ApiModelProperty("记录用户需要的标记信息，用于对该净高分析进行说明，长度不超过256个字符")
    private String description;

    @ApiModelProperty("净空分析名称，长度不超过128个字符")
    private String name;

    /**
     * Each entry is a separate SpaceCheckItem; the list is stored as given, and a null list and an
     * empty list are unequal under equals.
     */
    @ApiModelProperty(value = "净空分析检查条件设置列表", required = true)
    private List<SpaceCheckItem> checkList;

    @ApiModelProperty("回调url")
    private String callback;

    /**
     * Held as an untyped map, so keys and value types are whatever the caller supplies; equals and
     * hashCode rely on Map equality, which ignores entry order.
     */
    @ApiModelProperty("选择是否导出净空分析图片，并设置不同空间高度的颜色")
    private Map<String,Object> config;

    /**
     * Hidden from the generated API docs yet still part of equals, hashCode and toString, so two
     * requests that differ only in projectId are not equal.
     */
    @ApiModelProperty(hidden = true,example = "10000000006016")
    private Long projectId;

    public Long getFileId() {
        return fileId;
    }

    public Long getIntegrateId() {
        return integrateId;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request
     * and its hash code.
     */
    public List<SpaceCheckItem> getCheckList() {
        return checkList;
    }

    public String getCallback() {
        return callback;
    }

    public Map<String, Object> getConfig() {
        return config;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setIntegrateId(Long integrateId) {
        this.integrateId = integrateId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through this request.
     */
    public void setCheckList(List<SpaceCheckItem> checkList) {
        this.checkList = checkList;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Two requests are equal only when every field matches, with null matching only null. Fields
     * are compared as fileId, integrateId, projectId, description, name, checkList, callback,
     * config, and the first mismatch returns false. List equality is order-sensitive, so the same
     * check items in another order make the requests unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClearanceRequest)) return false;
        ClearanceRequest other = (ClearanceRequest) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain ClearanceRequest instances.
        if (!other.canEqual(this)) return false;
        Object this$fileId = this.getFileId();
        Object other$fileId = other.getFileId();
        if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) return false;
        Object this$integrateId = this.getIntegrateId();
        Object other$integrateId = other.getIntegrateId();
        if (this$integrateId == null ? other$integrateId != null : !this$integrateId.equals(other$integrateId))
            return false;
        Object this$projectId = this.getProjectId();
        Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        Object this$description = this.getDescription();
        Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$checkList = this.getCheckList();
        Object other$checkList = other.getCheckList();
        if (this$checkList == null ? other$checkList != null : !this$checkList.equals(other$checkList)) return false;
        Object this$callback = this.getCallback();
        Object other$callback = other.getCallback();
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) return false;
        Object this$config = this.getConfig();
        Object other$config = other.getConfig();
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) return false;
        return true;
    }

    /**
     * Hook for subclasses: overriding it to require the subclass type stops a subclass instance
     * from comparing equal to a base instance in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ClearanceRequest;
    }

    /**
     * Folds fields in the same order as equals, so equal requests get equal hashes, and the int
     * arithmetic wraps on overflow without error. Because every field is mutable, changing one
     * after the object is placed in a hash-based set or map leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $fileId = this.getFileId();
        result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
        Object $integrateId = this.getIntegrateId();
        result = result * PRIME + ($integrateId == null ? 43 : $integrateId.hashCode());
        Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $checkList = this.getCheckList();
        result = result * PRIME + ($checkList == null ? 43 : $checkList.hashCode());
        Object $callback = this.getCallback();
        result = result * PRIME + ($callback == null ? 43 : $callback.hashCode());
        Object $config = this.getConfig();
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        return result;
    }

    /**
     * Prints fields in declaration order and embeds nested toString output, so the check list
     * expands into each SpaceCheckItem with its selection and option.
     */
    @Override
    public String toString() {
        return "ClearanceRequest(fileId=" + this.getFileId() + ", integrateId=" + this.getIntegrateId() + ", description=" + this.getDescription() + ", name=" + this.getName() + ", checkList=" + this.getCheckList() + ", callback=" + this.getCallback() + ", config=" + this.getConfig() + ", projectId=" + this.getProjectId() + ")";
    }

    /**
     * One check rule: the spaces it applies to, which components to consider, and the height
     * settings; a ClearanceRequest holds a list of these.
     */
    @ApiModel
    public static class SpaceCheckItem {
        @ApiModelProperty(value = "对应空间id列表", required = true)
        private List<String> spaceIdList;

        @ApiModelProperty("选择集")
        private ObjectSelection selection;

        @ApiModelProperty("净空分析选项")
        private Option option;

        public List<String> getSpaceIdList() {
            return spaceIdList;
        }

        public ObjectSelection getSelection() {
            return selection;
        }

        public Option getOption() {
            return option;
        }

        public void setSpaceIdList(List<String> spaceIdList) {
            this.spaceIdList = spaceIdList;
        }

        public void setSelection(ObjectSelection selection) {
            this.selection = selection;
        }

        public void setOption(Option option) {
            this.option = option;
        }

        /**
         * Same null-safe, canEqual-guarded comparison as the outer class, recursing into
         * ObjectSelection.equals and Option.equals for the nested fields.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof SpaceCheckItem)) return false;
            SpaceCheckItem other = (SpaceCheckItem) o;
            if (!other.canEqual(this)) return false;
            Object this$spaceIdList = this.getSpaceIdList();
            Object other$spaceIdList = other.getSpaceIdList();
            if (this$spaceIdList == null ? other$spaceIdList != null : !this$spaceIdList.equals(other$spaceIdList))
                return false;
            Object this$selection = this.getSelection();
            Object other$selection = other.getSelection();
            if (this$selection == null ? other$selection != null : !this$selection.equals(other$selection))
                return false;
            Object this$option = this.getOption();
            Object other$option = other.getOption();
            if (this$option == null ? other$option != null : !this$option.equals(other$option)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof SpaceCheckItem;
        }

        /**
         * With all three fields null the hash is ((1*59+43)*59+43)*59+43 = 357642; non-null nested
         * objects contribute their own hashCode instead of 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            Object $spaceIdList = this.getSpaceIdList();
            result = result * PRIME + ($spaceIdList == null ? 43 : $spaceIdList.hashCode());
            Object $selection = this.getSelection();
            result = result * PRIME + ($selection == null ? 43 : $selection.hashCode());
            Object $option = this.getOption();
            result = result * PRIME + ($option == null ? 43 : $option.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ClearanceRequest.SpaceCheckItem(spaceIdList=" + this.getSpaceIdList() + ", selection=" + this.getSelection() + ", option=" + this.getOption() + ")";
        }
    }

    /**
     * Picks components either by key-value filters in objectData, each map one set of conditions,
     * or by explicit objectIds; nothing here requires one, the other or both.
     */
    public static class ObjectSelection {
        @ApiModelProperty("构件筛选条件，key-value形式")
        private List<Map<String, String>> objectData;

        private List<String> objectIds;

        public List<Map<String, String>> getObjectData() {
            return objectData;
        }

        public List<String> getObjectIds() {
            return objectIds;
        }

        public void setObjectData(List<Map<String, String>> objectData) {
            this.objectData = objectData;
        }

        public void setObjectIds(List<String> objectIds) {
            this.objectIds = objectIds;
        }

        /**
         * objectData compares list by list and map by map, so the same filters in a different list
         * order are unequal, while key order inside one map does not matter.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjectSelection)) return false;
            ObjectSelection other = (ObjectSelection) o;
            if (!other.canEqual(this)) return false;
            Object this$objectData = this.getObjectData();
            Object other$objectData = other.getObjectData();
            if (this$objectData == null ? other$objectData != null : !this$objectData.equals(other$objectData))
                return false;
            Object this$objectIds = this.getObjectIds();
            Object other$objectIds = other.getObjectIds();
            if (this$objectIds == null ? other$objectIds != null : !this$objectIds.equals(other$objectIds))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ObjectSelection;
        }

        /**
         * With both fields null the hash is (1*59+43)*59+43 = 6061; an empty list hashes to 1
         * rather than 43, so null and empty lists give different hashes and are also unequal.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            Object $objectData = this.getObjectData();
            result = result * PRIME + ($objectData == null ? 43 : $objectData.hashCode());
            Object $objectIds = this.getObjectIds();
            result = result * PRIME + ($objectIds == null ? 43 : $objectIds.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ClearanceRequest.ObjectSelection(objectData=" + this.getObjectData() + ", objectIds=" + this.getObjectIds() + ")";
        }
    }

    /**
     * Height thresholds for one check, expressed in the unit held by unit; this class only stores
     * them and never compares or converts the values.
     */
    public static class Option {
        @ApiModelProperty(value = "目标高度", required = true)
        private Double targetHeight;

        @ApiModelProperty("最小忽略高度，不考虑对此高度及以下的构件执行分析")
        private Double minIgnoreHeight;

        @ApiModelProperty("最大忽略高度，不考虑对此高度及以上的构件执行分析")
        private Double maxIgnoreHeight;

        /**
         * Starts as mm for every new Option, so a caller that never sets unit keeps mm; setUnit
         * accepts any string, including null, without checking it against m or mm.
         */
        @ApiModelProperty("设置高度单位，可选m、mm")
        private String unit = "mm";

        public Double getTargetHeight() {
            return targetHeight;
        }

        public Double getMinIgnoreHeight() {
            return minIgnoreHeight;
        }

        public Double getMaxIgnoreHeight() {
            return maxIgnoreHeight;
        }

        public String getUnit() {
            return unit;
        }

        public void setTargetHeight(Double targetHeight) {
            this.targetHeight = targetHeight;
        }

        public void setMinIgnoreHeight(Double minIgnoreHeight) {
            this.minIgnoreHeight = minIgnoreHeight;
        }

        public void setMaxIgnoreHeight(Double maxIgnoreHeight) {
            this.maxIgnoreHeight = maxIgnoreHeight;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Heights compare with Double.equals, which treats NaN as equal to NaN and 0.0 as
         * different from -0.0, unlike the == operator; two Options with 3000.0 and different units
         * are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Option)) return false;
            Option other = (Option) o;
            if (!other.canEqual(this)) return false;
            Object this$targetHeight = this.getTargetHeight();
            Object other$targetHeight = other.getTargetHeight();
            if (this$targetHeight == null ? other$targetHeight != null : !this$targetHeight.equals(other$targetHeight))
                return false;
            Object this$minIgnoreHeight = this.getMinIgnoreHeight();
            Object other$minIgnoreHeight = other.getMinIgnoreHeight();
            if (this$minIgnoreHeight == null ? other$minIgnoreHeight != null : !this$minIgnoreHeight.equals(other$minIgnoreHeight))
                return false;
            Object this$maxIgnoreHeight = this.getMaxIgnoreHeight();
            Object other$maxIgnoreHeight = other.getMaxIgnoreHeight();
            if (this$maxIgnoreHeight == null ? other$maxIgnoreHeight != null : !this$maxIgnoreHeight.equals(other$maxIgnoreHeight))
                return false;
            Object this$unit = this.getUnit();
            Object other$unit = other.getUnit();
            if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Option;
        }

        /**
         * Example: a new Option with no heights set and unit still mm gives 102, then 6061, then
         * 357642, then 357642*59+3488 (the hash of mm) = 21104366.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            Object $targetHeight = this.getTargetHeight();
            result = result * PRIME + ($targetHeight == null ? 43 : $targetHeight.hashCode());
            Object $minIgnoreHeight = this.getMinIgnoreHeight();
            result = result * PRIME + ($minIgnoreHeight == null ? 43 : $minIgnoreHeight.hashCode());
            Object $maxIgnoreHeight = this.getMaxIgnoreHeight();
            result = result * PRIME + ($maxIgnoreHeight == null ? 43 : $maxIgnoreHeight.hashCode());
            Object $unit = this.getUnit();
            result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ClearanceRequest.Option(targetHeight=" + this.getTargetHeight() + ", minIgnoreHeight=" + this.getMinIgnoreHeight() + ", maxIgnoreHeight=" + this.getMaxIgnoreHeight() + ", unit=" + this.getUnit() + ")";
        }
    }
}
