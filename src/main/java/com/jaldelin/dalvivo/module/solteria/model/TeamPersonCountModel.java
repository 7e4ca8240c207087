/*
 * Nests the paging data one level down: teamList carries the page number, total page count and
 * member list, so callers read teamList first and must handle it being null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * 销售中心个人团队: one page of team members.
 */
public class TeamPersonCountModel extends BaseRespBean {
    public TeamListBean teamList;

    public TeamListBean getTeamList() {
        return teamList;
    }

    public void setTeamList(TeamListBean teamList) {
        this.teamList = teamList;
    }

    /**
     * Page holder inside teamList; list holds only the members of page pageNum.
     */
    public static class TeamListBean extends BaseRespBean {
        public int pageNum;// 当前页
        public int pages;// 总页数
        public List<TeamPersonModel> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<TeamPersonModel> getList() {
            return list;
        }

        public void setList(List<TeamPersonModel> list) {
            this.list = list;
        }
    }
}
