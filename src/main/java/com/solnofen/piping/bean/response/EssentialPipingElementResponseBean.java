/*
 * Holds one piping element as a response object: id, name, type, connected subsystems, upstream
 * and downstream nodes, in/out flow values and flow direction. The static factory fills it from an
 * EssentialPipingElementBean. Every setter returns this, which lets the factory set all nine
 * fields in one chained expression, and the getters hand back the stored references.
 */
package com.solnofen.piping.bean.response;

import com.solnofen.piping.bean.EssentialPipingElementBean;

import java.util.List;

public class EssentialPipingElementResponseBean {

    /**
     * 管网部件id
     */
    private String id;
    /**
     * 管网部件名称
     */
    private String name;
    /**
     * 类别
     */
    private String type;
    /**
     * 节点进口连接的子系统
     */
    private List<String> systemId;
    /**
     * 节点进口连接的节点
     */
    private List<String> flowFrom;
    /**
     * 节点出口连接的节点
     */
    private List<String> flowInto;
    /**
     * 主/侧流向
     */
    private List<Float> in;
    /**
     * 主/侧流向
     */
    private List<Float> out;
    /**
     * 流水方向
     */
    private Integer uvDirection;

    /**
     * Copies the fields of the given element bean; returns null for a null bean.
     */
    public static EssentialPipingElementResponseBean fromEssentialPipingElementBean(EssentialPipingElementBean elementBean) {
        if (null == elementBean) {
            return null;
        }
        // The lists are assigned by reference from whatever the element bean's getters return, so
        // no copy is made here: the list object the source getter returns is the same object this
        // bean then holds.
        return new EssentialPipingElementResponseBean().setId(elementBean.getId())
                .setName(elementBean.getName()).setType(elementBean.getType()).setSystemId(elementBean.getSystemId())
                .setFlowFrom(elementBean.getFlowFrom()).setFlowInto(elementBean.getFlowInto())
                .setIn(elementBean.getIn()).setOut(elementBean.getOut()).setUvDirection(elementBean.getUvDirection());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<String> getSystemId() {
        return systemId;
    }

    public List<String> getFlowFrom() {
        return flowFrom;
    }

    public List<String> getFlowInto() {
        return flowInto;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's content;
     * returns null if it was never set.
     */
    public List<Float> getIn() {
        return in;
    }

    public List<Float> getOut() {
        return out;
    }

    public Integer getUvDirection() {
        return uvDirection;
    }

    /**
     * Returns this rather than void so calls can be chained, as the factory does; no value is
     * checked, so null is stored as given.
     */
    public EssentialPipingElementResponseBean setId(final String id) {
        this.id = id;
        return this;
    }

    public EssentialPipingElementResponseBean setName(final String name) {
        this.name = name;
        return this;
    }

    public EssentialPipingElementResponseBean setType(final String type) {
        this.type = type;
        return this;
    }

    public EssentialPipingElementResponseBean setSystemId(final List<String> systemId) {
        this.systemId = systemId;
        return this;
    }

    public EssentialPipingElementResponseBean setFlowFrom(final List<String> flowFrom) {
        this.flowFrom = flowFrom;
        return this;
    }

    public EssentialPipingElementResponseBean setFlowInto(final List<String> flowInto) {
        this.flowInto = flowInto;
        return this;
    }

    public EssentialPipingElementResponseBean setIn(final List<Float> in) {
        this.in = in;
        return this;
    }

    public EssentialPipingElementResponseBean setOut(final List<Float> out) {
        this.out = out;
        return this;
    }

    public EssentialPipingElementResponseBean setUvDirection(final Integer uvDirection) {
        this.uvDirection = uvDirection;
        return this;
    }
}
