/*
 * Record for a single reminder entry, exposed as public fields with no accessors; sim does not
 * appear in the sample JSON above.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RemindListBean extends BaseRespBean {
    /**
     * {
     *     "id": 29,
     *     "parkingid": "7c7599fd",
     *     "state": 1,
     *     "createtime": 1541648908000
     * }
     */

    public int id;
    public String sim;
    public String parkingid;
    public int state;
    public long createtime;
}
