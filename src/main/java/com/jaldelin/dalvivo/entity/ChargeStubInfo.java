package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class ChargeStubInfo implements Serializable{

    public String ableSlowStubCount;// 可用慢充桩数
    public String ableFastStubCount;// 可用快充桩数
    public String fastStubCount;// 快充桩数
    public String slowStubCount;// 慢充桩数
    public String stubBrandId;// 电桩品牌id
    public String stubBrandName;// 电桩品牌名称
    public String stubGroupId;// 充电站编码
    public String stubGroupNo;// 充电站编号
    public String parkingId;// 停车场id
}
