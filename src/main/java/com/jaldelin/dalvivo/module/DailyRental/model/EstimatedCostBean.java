/*
 * Models a cost breakdown as a fixed three-level tree of name/value nodes. Each EstimatedCostBean
 * holds a list of NodeBeanX children, and each NodeBeanX holds a list of NodeBean leaves. Every
 * level carries the same six keys (name, value, url, start memo, end memo and child node), but the
 * declared types loosen with depth, from all String at the top to mostly Object at the leaves.
 * Callers walk the lists by getter and must cast or convert Object fields themselves.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class EstimatedCostBean extends BaseRespBean {

    /**
     * node : [{"endMemo":null,"name":"city","node":[],"startMemo":null,"url":null,"value":"3"},{"endMemo":null,"name":"block","node":[],"startMemo":null,"url":null,"value":"10"}]
     * endMemo : null
     * name : location
     * startMemo : null
     * url : null
     */

    private String endMemo;
    private String name;
    /**
     * In the sample above, a node named location has two children, city with value "3" and block
     * with value "10". Values are text, so numeric use needs parsing.
     */
    private List<NodeBeanX> node;
    private String startMemo;
    private String url;
    private String value;

    public String getEndMemo() {
        return endMemo;
    }

    public void setEndMemo(String endMemo) {
        this.endMemo = endMemo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NodeBeanX> getNode() {
        return node;
    }

    public void setNode(List<NodeBeanX> node) {
        this.node = node;
    }

    public String getStartMemo() {
        return startMemo;
    }

    public void setStartMemo(String startMemo) {
        this.startMemo = startMemo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Middle level. Here name, value and endMemo are Strings, while startMemo and url are Object,
     * so a non-null url must be cast before string use.
     */
    public static class NodeBeanX extends BaseRespBean {
        /**
         * endMemo : null
         * name : city
         * node : []
         * startMemo : null
         * url : null
         * value : 3
         */

        private String endMemo;
        private String name;
        /**
         * Children here are NodeBean leaves; in the sample this list is empty rather than null.
         */
        private List<NodeBean> node;
        /**
         * Typed Object, unlike the String startMemo one level up, so code shared between levels
         * cannot treat this field the same way.
         */
        private Object startMemo;
        private Object url;
        private String value;

        public String getEndMemo() {
            return endMemo;
        }

        public void setEndMemo(String endMemo) {
            this.endMemo = endMemo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<NodeBean> getNode() {
            return node;
        }

        public void setNode(List<NodeBean> node) {
            this.node = node;
        }

        public Object getStartMemo() {
            return startMemo;
        }

        public void setStartMemo(Object startMemo) {
            this.startMemo = startMemo;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Leaf level. Only name is a String; value, url, both memos and node are Object, so
         * anything nested below this level has no bean type of its own and the typed tree stops at
         * three levels.
         */
        public static class NodeBean extends BaseRespBean {
            /**
             * endMemo : null
             * name : city
             * node : null
             * startMemo : null
             * url : null
             * value : null
             */

            private Object endMemo;
            private String name;
            private Object node;
            private Object startMemo;
            private Object url;
            private Object value;

            public Object getEndMemo() {
                return endMemo;
            }

            public void setEndMemo(Object endMemo) {
                this.endMemo = endMemo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getNode() {
                return node;
            }

            public void setNode(Object node) {
                this.node = node;
            }

            public Object getStartMemo() {
                return startMemo;
            }

            public void setStartMemo(Object startMemo) {
                this.startMemo = startMemo;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }
        }
    }
}
