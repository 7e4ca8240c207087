/*
 * Models the car picture response as a tree: the top level holds one CarPicturesBean, which splits
 * the pictures into a corners group and a details group. Both groups carry the same fields: a car
 * id, a car type id, a plate number, and two lists typed as TakeCarPicsBean, one for returning the
 * car and one for taking it. Every accessor is a plain get or set, so the lists come back as the
 * very instances stored, and any field left unset reads as null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class SolteRiaLanlaViaInfo extends BaseRespBean {
    private CarPicturesBean carPictures;

    public CarPicturesBean getCarPictures() {
        return carPictures;
    }

    public void setCarPictures(CarPicturesBean carPictures) {
        this.carPictures = carPictures;
    }

    /**
     * Holds the two picture groups side by side; either group is null until set, so check each one
     * before reading its lists.
     */
    public static class CarPicturesBean extends BaseRespBean{
        private CornersPicsBean cornersPics;
        private DetailPicsBean detailPics;

        public CornersPicsBean getCornersPics() {
            return cornersPics;
        }

        public DetailPicsBean getDetailPics() {
            return detailPics;
        }

        public void setCornersPics(CornersPicsBean cornersPics) {
            this.cornersPics = cornersPics;
        }

        public void setDetailPics(DetailPicsBean detailPics) {
            this.detailPics = detailPics;
        }

        /**
         * Corners group; the sample shows plateNum as null, and the ids are sample numbers kept as
         * strings, so compare them with equals rather than by parsing.
         */
        public static class CornersPicsBean extends BaseRespBean {
            /**
             * carId : 5031
             * carTypeId : 503
             * plateNum : null
             */

            private String carId;
            private String carTypeId;
            private String plateNum;//车牌号
            /**
             * Both lists share the element type TakeCarPicsBean, so return and take pictures are
             * told apart only by which field holds them.
             */
            private List<TakeCarPicsBean> returnCarPics;//还车图片
            private List<TakeCarPicsBean> takeCarPics;//取车图片

            public String getCarId() {
                return carId;
            }

            public String getCarTypeId() {
                return carTypeId;
            }

            public String getPlateNum() {
                return plateNum;
            }

            public List<TakeCarPicsBean> getReturnCarPics() {
                return returnCarPics;
            }

            public List<TakeCarPicsBean> getTakeCarPics() {
                return takeCarPics;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setCarTypeId(String carTypeId) {
                this.carTypeId = carTypeId;
            }

            public void setPlateNum(String plateNum) {
                this.plateNum = plateNum;
            }

            public void setReturnCarPics(List<TakeCarPicsBean> returnCarPics) {
                this.returnCarPics = returnCarPics;
            }

            public void setTakeCarPics(List<TakeCarPicsBean> takeCarPics) {
                this.takeCarPics = takeCarPics;
            }

        }

        /**
         * Details group, field for field the same as the corners group; its sample gives no
         * plateNum, so expect null there as well.
         */
        public static class DetailPicsBean extends BaseRespBean {
            /**
             * carId : 5031
             * carTypeId : 503
             */

            private String carId;
            private String carTypeId;
            private String plateNum;
            /**
             * There is no null default: a getter returns null, not an empty list, when the field
             * is unset, so loop over it only after a check.
             */
            private List<TakeCarPicsBean> returnCarPics;
            private List<TakeCarPicsBean> takeCarPics;

            public String getCarId() {
                return carId;
            }

            public String getCarTypeId() {
                return carTypeId;
            }

            public String getPlateNum() {
                return plateNum;
            }

            public List<TakeCarPicsBean> getReturnCarPics() {
                return returnCarPics;
            }

            public List<TakeCarPicsBean> getTakeCarPics() {
                return takeCarPics;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setCarTypeId(String carTypeId) {
                this.carTypeId = carTypeId;
            }

            public void setPlateNum(String plateNum) {
                this.plateNum = plateNum;
            }

            public void setReturnCarPics(List<TakeCarPicsBean> returnCarPics) {
                this.returnCarPics = returnCarPics;
            }

            public void setTakeCarPics(List<TakeCarPicsBean> takeCarPics) {
                this.takeCarPics = takeCarPics;
            }
        }
    }
}
