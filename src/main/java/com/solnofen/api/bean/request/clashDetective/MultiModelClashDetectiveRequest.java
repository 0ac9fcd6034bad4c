/*
 * Carries one clash-detection request between two lists of sources, selectionA and selectionB,
 * together with the clash type, tolerance, callback, project id and a free-form config map, as a
 * mutable bean filled through its setters and read through its getters. The Swagger annotations
 * only document the fields; nothing here enforces the required flags, so a bean can exist with a
 * null clashType or empty selections. equals, hashCode and toString all cover the same eight
 * fields, and canEqual lets subclasses take part in equality without breaking symmetry.
 */
package com.solnofen.api.bean.request.clashDetective;

import com.solnofen.api.enums.ClashType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

@ApiModel
public class MultiModelClashDetectiveRequest {
    @ApiModelProperty(value = "碰撞名称")
    private String name;

    @ApiModelProperty(required = true, example = "Clearance", value = "碰撞类型，\"Hard\"为硬碰撞，\"Clearance\"为间隙碰撞")
    private ClashType clashType;

    /**
     * Boxed Double, so an absent tolerance stays null rather than 0.0; the bean itself does not
     * check the documented rule that a Clearance request needs a tolerance.
     */
    @ApiModelProperty(example = "0.01", value = "碰撞公差，单位为mm（精确到0.1），仅间隙碰撞支持设置公差，当间隙小于等于公差时视为碰撞\n碰撞类型为\"Clearance\"时，本参数为必填项")
    private Double tolerance;

    @ApiModelProperty(required = true, value = "选择集A")
    private List<ClashDetectiveSource> selectionA;

    @ApiModelProperty(required = true, value = "选择集B")
    private List<ClashDetectiveSource> selectionB;

    @ApiModelProperty(value = "回调url")
    private String callback;

    /**
     * Hidden from the generated API docs, yet it still takes part in equals, hashCode and toString
     * like every other field.
     */
    @ApiModelProperty(example = "10000000006016", hidden = true)
    private Long projectId;

    /**
     * Values are untyped Objects, so an entry such as the documented selfIntersec list arrives as
     * whatever type the binder produced, and comparison falls back to Map.equals on those values.
     */
    @ApiModelProperty(value = "选择开启自碰撞的选择集，譬如:  \"config\": {\n" +
            "        \"selfIntersec\":[\"selectionA\",\"selectionB\"]\n" +
            "        }")
    private Map<String, Object> config;

    public String getName() {
        return name;
    }

    public ClashType getClashType() {
        return clashType;
    }

    public Double getTolerance() {
        return tolerance;
    }

    public List<ClashDetectiveSource> getSelectionA() {
        return selectionA;
    }

    public List<ClashDetectiveSource> getSelectionB() {
        return selectionB;
    }

    public String getCallback() {
        return callback;
    }

    public Long getProjectId() {
        return projectId;
    }

    public Map<String, Object> getConfig() {
        return config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClashType(ClashType clashType) {
        this.clashType = clashType;
    }

    public void setTolerance(Double tolerance) {
        this.tolerance = tolerance;
    }

    public void setSelectionA(List<ClashDetectiveSource> selectionA) {
        this.selectionA = selectionA;
    }

    public void setSelectionB(List<ClashDetectiveSource> selectionB) {
        this.selectionB = selectionB;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }

    /**
     * Checks fields in a fixed order and returns false at the first mismatch; two nulls count as
     * equal. Lists compare by List.equals, so order matters: selections [a, b] and [b, a] are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultiModelClashDetectiveRequest)) {
            return false;
        }
        MultiModelClashDetectiveRequest other = (MultiModelClashDetectiveRequest) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // to its own type makes base.equals(sub) false as well as sub.equals(base).
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$tolerance = getTolerance();
        Object other$tolerance = other.getTolerance();
        if (this$tolerance == null ? other$tolerance != null : !this$tolerance.equals(other$tolerance)) {
            return false;
        }
        Object this$projectId = getProjectId();
        Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) {
            return false;
        }
        Object this$name = getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            return false;
        }
        Object this$clashType = getClashType();
        Object other$clashType = other.getClashType();
        if (this$clashType == null ? other$clashType != null : !this$clashType.equals(other$clashType)) {
            return false;
        }
        Object this$selectionA = getSelectionA();
        Object other$selectionA = other.getSelectionA();
        if (this$selectionA == null ? other$selectionA != null : !this$selectionA.equals(other$selectionA)) {
            return false;
        }
        Object this$selectionB = getSelectionB();
        Object other$selectionB = other.getSelectionB();
        if (this$selectionB == null ? other$selectionB != null : !this$selectionB.equals(other$selectionB)) {
            return false;
        }
        Object this$callback = getCallback();
        Object other$callback = other.getCallback();
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) {
            return false;
        }
        Object this$config = getConfig();
        Object other$config = other.getConfig();
        // The last field's result is returned directly instead of being checked and followed by a
        // final true.
        return this$config == null ? other$config == null : this$config.equals(other$config);
    }

    /**
     * Subclasses that add fields to equality should override this so that it accepts only their
     * own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MultiModelClashDetectiveRequest;
    }

    /**
     * Folds the same fields as equals in the same order, so equal beans always hash alike.
     * Changing any field, through a setter or by editing a selection list in place, changes the
     * hash, so a bean stored in a HashSet or used as a map key goes missing.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $tolerance = getTolerance();
        // With 59 as the multiplier and 43 standing in for null, a null tolerance gives 1*59+43 =
        // 102, and a null projectId next gives 102*59+43 = 6061; overflow simply wraps.
        result = result * PRIME + ($tolerance == null ? 43 : $tolerance.hashCode());
        Object $projectId = getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $clashType = getClashType();
        result = result * PRIME + ($clashType == null ? 43 : $clashType.hashCode());
        Object $selectionA = getSelectionA();
        result = result * PRIME + ($selectionA == null ? 43 : $selectionA.hashCode());
        Object $selectionB = getSelectionB();
        result = result * PRIME + ($selectionB == null ? 43 : $selectionB.hashCode());
        Object $callback = getCallback();
        result = result * PRIME + ($callback == null ? 43 : $callback.hashCode());
        Object $config = getConfig();
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists and the map print through their own toString, so large selections yield long
        // output, and the callback URL appears unmasked.
        return "MultiModelClashDetectiveRequest(name=" + getName() + ", clashType=" + getClashType() + ", tolerance=" + getTolerance() + ", selectionA=" + getSelectionA() + ", selectionB=" + getSelectionB() + ", callback=" + getCallback() + ", projectId=" + getProjectId() + ", config=" + getConfig() + ")";
    }
}
