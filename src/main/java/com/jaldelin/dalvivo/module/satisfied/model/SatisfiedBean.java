/*
 * Holds a satisfaction form as a response bean. A top-level record carries identifiers plus a list
 * of parent nodes; each parent node is one rated item, with its own selectable child tags.
 * `SatisfiedAdapter` both reads and writes these objects: it shows the name, hint name, score and
 * child selection, and stores the user's score, toggled child flags and a comma-joined tag string
 * back into them. So after editing, the same list is the source for whatever is submitted.
 */
package com.jaldelin.dalvivo.module.satisfied.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * @description 评分实体类
 */
public class SatisfiedBean extends BaseRespBean {

    private String cityCode;
    private String companyId;
    private String companyName;
    private String id;
    private int state;
    private int triggerNode;
    private String userId;
    /**
     * Each entry becomes one row in `SatisfiedAdapter`, in list order.
     */
    private List<ParentNodesEntity> parentNodes;

    public String getCityCode() {
        return cityCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public List<ParentNodesEntity> getParentNodes() {
        return parentNodes;
    }

    public int getState() {
        return state;
    }

    public int getTriggerNode() {
        return triggerNode;
    }

    public String getUserId() {
        return userId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentNodes(List<ParentNodesEntity> parentNodes) {
        this.parentNodes = parentNodes;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTriggerNode(int triggerNode) {
        this.triggerNode = triggerNode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * One rated item. Its `score` and `tags` are filled in by the user through the adapter, while
     * the other fields come with the response.
     */
    public static class ParentNodesEntity extends BaseRespBean {

        private int id;
        private String nodeName;
        private String nodeNameHold;
        private int triggerNode;
        /**
         * The int star score. 0 means not yet rated, which the adapter treats as hiding the tag
         * chips; 1 and 2 show them.
         */
        private int score;
        /**
         * Must be non-null when bound, because the adapter iterates it directly to build the
         * chips.
         */
        private List<ChildNodesEntity> childNodes;
        /**
         * Comma-joined names of the selected children in list order, such as "A,C". An empty
         * string means none are selected; it stays null until the first chip tap.
         */
        private String tags;

        public List<ChildNodesEntity> getChildNodes() {
            return childNodes;
        }

        public int getId() {
            return id;
        }

        public int getTriggerNode() {
            return triggerNode;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getNodeNameHold() {
            return nodeNameHold;
        }

        public void setNodeNameHold(String nodeNameHold) {
            this.nodeNameHold = nodeNameHold;
        }

        public void setChildNodes(List<ChildNodesEntity> childNodes) {
            this.childNodes = childNodes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setTriggerNode(int triggerNode) {
            this.triggerNode = triggerNode;
        }

        /**
         * Leaves out `score`, `tags` and `nodeNameHold`, so log output does not show the user's
         * answers.
         */
        @Override
        public String toString() {
            return "ParentNodesEntity{" +
                    "id=" + id +
                    ", nodeName='" + nodeName + '\'' +
                    ", triggerNode=" + triggerNode +
                    ", childNodes=" + childNodes +
                    '}';
        }

        /**
         * One selectable tag under a rated item.
         */
        public static class ChildNodesEntity extends BaseRespBean {

            private int id;
            private String nodeName;
            /**
             * Starts false unless set from the response; the adapter flips it on each chip tap and
             * colours the chip from it.
             */
            private boolean isSelect = false;

            public int getId() {
                return id;
            }

            public String getNodeName() {
                return nodeName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            @Override
            public String toString() {
                return "ChildNodesEntity{" +
                        "id=" + id +
                        ", nodeName='" + nodeName + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }
    }
}
