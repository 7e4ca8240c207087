/*
 * Leaf node for a BaseNode tree adapter: getChildNode returns null, so the node never has children
 * of its own. It carries a detail name and id, a set of item ids (own id, template, type and
 * haveTypeId), free content text, a selection flag and its position in its parent's child list.
 * All of these are plain accessors with no checks, so callers are responsible for keeping the
 * values in line with the list shown.
 */
package com.jaldelin.dalvivo.entity;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class InNode extends BaseNode {
    private String detailName;//详情名称,
    private String detailId;//详情Id
    private boolean isSelected;
    /**
     * Only a caller sets this; nothing here updates it when the parent's child list is reordered
     * or shrinks, so it can go stale.
     */
    private int itemPosition;//子集合在父集合中的位置
    private String id;//养护项ID
    private String templateId;//养护项模版ID
    private String typeId;//养护项类型
    private String haveTypeId;//养护项类型
    private String content;

    public String getContent() {
        return content;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getHaveTypeId() {
        return haveTypeId;
    }

    public String getId() {
        return id;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setHaveTypeId(String haveTypeId) {
        this.haveTypeId = haveTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * Only stores the flag; no other node is cleared, so single selection, if wanted, has to be
     * handled by the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        // Omits content, so two nodes that differ only in content print alike.
        return "InNode{" +
                "detailName='" + detailName + '\'' +
                ", detailId='" + detailId + '\'' +
                ", isSelected=" + isSelected +
                ", itemPosition=" + itemPosition +
                ", id='" + id + '\'' +
                ", templateId='" + templateId + '\'' +
                ", typeId='" + typeId + '\'' +
                ", haveTypeId='" + haveTypeId + '\'' +
                '}';
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf for the adapter, so it is never expanded.
        return null;
    }
}
