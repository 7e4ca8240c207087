package com.jaldelin.dalvivo.ui.view.IndexBar.bean;

/**
 * An item of a list indexed by letter: getTarget gives the text it is indexed by (a name or its
 * pinyin); the IndexBar fills in the index tag, the upper-case first letter or "#".
 */
public abstract class BaseIndexBean {

    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }
}
