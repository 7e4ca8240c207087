/*
 * Holds one parking spot's flags (selected, taking, returning, hasCar), a price and a free-time
 * count. Instances are built through the nested Builder and can still be changed through setters
 * afterwards. getStatus folds the flags into one Status2 value using a fixed priority. equals and
 * hashCode follow the same priority and look only at the fields that matter for the branch taken.
 * The class implements Glide's Key, so instances can be used wherever Glide expects a key.
 */
package app.parking2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/*
 *Description: 停车状态，通用
 */
public class ParkingState implements Key {
    public boolean selected;//是否在勾选中
    public boolean taking;//是否在取车中
    public boolean returning;//是否在还车中
    public float amount;//价格
    public int freeCount;//免费时长类型
    public boolean hasCar;//是否有车
    public enum Status2{
        NO_CAR,//无车
        NORMAL_FREE,//未选中 正常时间内
        NORMAL_OVER_FREE,//未选择 超出时间 收费
        SELECT_FREE,//选中 正常时间内
        SELECT_OVER_FREE,//选中 超出时间 收费
        SELECT_RETURN,//选中 正在还车
        SELECT_TAKE,//选中 正在取车
        SELECT_AT_WILL,
        NORMAL_AT_WILL
    }

    /**
     * Copies every Builder field through its static getters, so later changes to the builder do
     * not reach this instance.
     */
    public ParkingState(Builder builder) {
        this.selected = Builder.getSelected(builder);
        this.taking = Builder.getTaking(builder);
        this.returning = Builder.getReturning(builder);
        this.freeCount = Builder.getFreeCount(builder);
        this.hasCar = Builder.getHasCar(builder);
        this.amount = Builder.getAmount(builder);
    }

    public float getAmount() {
        return this.amount;
    }

    public int getFreeCount() {
        return this.freeCount;
    }

    /**
     * Priority: selected beats everything, then returning, then taking, then having no car;
     * freeCount > 0 decides between free and charged. Example: selected with freeCount 0 gives
     * SELECT_OVER_FREE even when returning is true. Not selected, returning true and hasCar false
     * gives SELECT_RETURN, because returning is tested before hasCar. Note that returning and
     * taking map to SELECT_ values even when selected is false.
     */
    public Status2 getStatus(){
        if(this.selected){
            //选中
            if(this.freeCount>0){
                //在免费时间内
                return Status2.SELECT_FREE;
            }else{
                //在超出时间内
                return Status2.SELECT_OVER_FREE;
            }
        }else{
            //没选中
            if(this.returning){
                //正在还车中
                return Status2.SELECT_RETURN;
            }else if(this.taking){
                //正在取车中
                return Status2.SELECT_TAKE;
            }else if(!hasCar){
                //无车
                return Status2.NO_CAR;
            }else{//正常逻辑
                // A freeCount of zero or a negative value both count as beyond the free time.
                if(this.freeCount>0){
                    //免费
                    return Status2.NORMAL_FREE;
                }else{
                    //超出时间
                    return Status2.NORMAL_OVER_FREE;
                }
            }
        }
    }

    public boolean isReturning() {
        return this.returning;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Walks the same priority as getStatus, but a selected state also compares amount, and an
     * unselected state with a car compares freeCount exactly rather than only its sign. Example:
     * two selected states with amount 5.0 are equal whatever their other flags are. Two unselected
     * states with cars and freeCount 1 and 2 are not equal, although both report NORMAL_FREE.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof ParkingState)) {
            return false;
        } else {
            ParkingState other = (ParkingState)obj;
            // If only one side is selected, this returns false; the returning and taking branches
            // below work the same way.
            if(this.selected || other.selected) {
                return this.selected && other.selected && this.amount == other.amount;
            } else if(this.returning || other.returning) {
                return this.returning && other.returning;
            } else if(this.taking || other.taking) {
                return this.taking && other.taking;
            } else {
                // Two states without a car are equal whatever their freeCount; a state without a car
                // never equals one with a car; otherwise freeCount alone decides.
                return !this.hasCar || !other.hasCar?(!this.hasCar && !other.hasCar):this.freeCount == other.freeCount;
            }
        }
    }

    public boolean isTaking() {
        return this.taking;
    }

    public boolean hasCar() {
        return this.hasCar;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Branches exactly like equals, so equal states hash alike. Selected: amount 5.0 gives
     * (int)(31 + 5 + 10000) = 10036. Returning gives 25, taking 27, no car 29. A car with positive
     * freeCount gives 961 + freeCount, otherwise 961.
     */
    public int hashCode() {
        return this.selected?(int)(31.0F + this.amount + 10000.0F):(this.returning?25:(this.taking?27:(!this.hasCar?29:(this.freeCount > 0?31 * 31 + this.freeCount:961))));
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public void setReturning(boolean returning) {
        this.returning = returning;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTaking(boolean taking) {
        this.taking = taking;
    }

    public void setHasCar(boolean hasCar) {
        this.hasCar = hasCar;
    }

    /**
     * Fields start at false or 0. build() can be called repeatedly, and each call makes a new
     * ParkingState from the current values.
     */
    public static final class Builder {
        public boolean selected;
        public boolean taking;
        public boolean returning;
        public float amount;
        public int freeCount;
        public boolean hasCar;

        public Builder() {
        }

        public static boolean getSelected(Builder builder) {
            return builder.selected;
        }

        public static boolean getTaking(Builder builder) {
            return builder.taking;
        }

        public static boolean getReturning(Builder builder) {
            return builder.returning;
        }

        public static float getAmount(Builder builder) {
            return builder.amount;
        }

        public static int getFreeCount(Builder builder) {
            return builder.freeCount;
        }

        public static boolean getHasCar(Builder builder) {
            return builder.hasCar;
        }

        public ParkingState build() {
            return new ParkingState(this);
        }

        public ParkingState.Builder setAmount(float amount) {
            this.amount = amount;
            return this;
        }

        public ParkingState.Builder setReturning(boolean returning) {
            this.returning = returning;
            return this;
        }

        public ParkingState.Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public ParkingState.Builder setTaking(boolean taking) {
            this.taking = taking;
            return this;
        }

        public ParkingState.Builder setHasCar(boolean hasCar) {
            this.hasCar = hasCar;
            return this;
        }

        public ParkingState.Builder setFreeCount(int freeCount) {
            this.freeCount = freeCount;
            return this;
        }
    }
}
