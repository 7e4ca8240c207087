/*
 * Response bean carrying one picture's URL and its description text; both fields stay null until
 * their setters are called.
 */
package picture;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A collected car picture with its description.
 */
public class PictureItemBean extends BaseRespBean {
    private String pictureUrl;
    private String pictureDesc;

    /**
     * Returns null if setPictureUrl was never called.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureDesc() {
        return pictureDesc;
    }

    public void setPictureDesc(String pictureDesc) {
        this.pictureDesc = pictureDesc;
    }
}
