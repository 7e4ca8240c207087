/*
 * Carries the settings for the OCR photo step: a vehicle classification threshold, a car image
 * check switch, contract entries, a retake count, plate match and plate reliability thresholds,
 * and a prompt text. Only the tip getter replaces null with "". contractVo comes back as stored
 * and may be null. The class only holds these values and applies none of the thresholds itself.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;

import java.util.List;

public class OcrConfigBean extends BaseRespBean {


    /**
     * The thresholds are doubles and default to 0.0 when absent. The code that reads them decides
     * how they compare with recognition scores.
     */
    private double carClassifyReliabilityThreshold;

    /**
     *  车门图片是否校验
     */
    private int carImgCheckSwitch;

    /**
     * 合同地址
     */
    private List<SolteRiaConfirmBean.ContractListBean> contractVo;
    /**
     * @Description: 重拍次数
     */
    private int numberOfRetakes;
    /**
     * @Description: OCR车牌与车身信息一致性阈值
     */
    private double plateMatchThreshold;
    /**
     * @Description: 车牌可靠度阈值
     */
    private double plateReliabilityThreshold;
    /**
     * 前端提升语
     */
    private String takeCarPhotoTips;


    public double getCarClassifyReliabilityThreshold() {
        return carClassifyReliabilityThreshold;
    }

    public int getCarImgCheckSwitch() {
        return carImgCheckSwitch;
    }

    public List<SolteRiaConfirmBean.ContractListBean> getContractVo() {
        return contractVo;
    }

    /**
     * numberOfRetakes is returned unchanged and is 0 when never set, so callers see a zero count
     * rather than a missing one.
     */
    public int getNumberOfRetakes() {
        return numberOfRetakes;
    }

    public double getPlateMatchThreshold() {
        return plateMatchThreshold;
    }

    public double getPlateReliabilityThreshold() {
        return plateReliabilityThreshold;
    }

    public String getTakeCarPhotoTips() {
        return takeCarPhotoTips == null ? "" : takeCarPhotoTips;
    }

    public void setCarClassifyReliabilityThreshold(double carClassifyReliabilityThreshold) {
        this.carClassifyReliabilityThreshold = carClassifyReliabilityThreshold;
    }

    public void setCarImgCheckSwitch(int carImgCheckSwitch) {
        this.carImgCheckSwitch = carImgCheckSwitch;
    }

    public void setContractVo(List<SolteRiaConfirmBean.ContractListBean> contractVo) {
        this.contractVo = contractVo;
    }

    public void setNumberOfRetakes(int numberOfRetakes) {
        this.numberOfRetakes = numberOfRetakes;
    }

    public void setPlateMatchThreshold(double plateMatchThreshold) {
        this.plateMatchThreshold = plateMatchThreshold;
    }

    public void setPlateReliabilityThreshold(double plateReliabilityThreshold) {
        this.plateReliabilityThreshold = plateReliabilityThreshold;
    }

    public void setTakeCarPhotoTips(String takeCarPhotoTips) {
        this.takeCarPhotoTips = takeCarPhotoTips;
    }
}
