/*
 * Models an expandable node for a node-based list adapter: getChildNode hands out the children
 * stored through setChileNode. The node also carries a selection flag, a type id and name, a
 * worksheet string and a separate list of InNode items. listProblem and chileNode are independent
 * fields, so filling one does not fill the other. getChildNode returns only chileNode.
 */
package com.jaldelin.dalvivo.entity;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class OutNode extends BaseExpandNode {
    private List<BaseNode> chileNode;

    private boolean isItemSelect/*是否选中*/;
    private String ifCreateWorksheet;
    private String typeId;
    private List<InNode> listProblem;

    private String typeName;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setListProblem(List<InNode> listProblem) {
        this.listProblem = listProblem;
    }

    public List<InNode> getListProblem() {
        return listProblem;
    }

    public String getIfCreateWorksheet() {
        return ifCreateWorksheet;
    }

    public void setIfCreateWorksheet(String ifCreateWorksheet) {
        this.ifCreateWorksheet = ifCreateWorksheet;
    }

    /**
     * Returns null until setChileNode is called.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return this.chileNode;
    }

    public void setChileNode(List<BaseNode> chileNode) {
        this.chileNode = chileNode;
    }

    public boolean isItemSelect() {
        return isItemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        isItemSelect = itemSelect;
    }
}
