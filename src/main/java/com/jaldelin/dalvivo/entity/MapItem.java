/*
 * Response bean pairing a name with a dim flag: the no-argument constructor leaves name null and
 * the flag false, while the two-argument one sets both. The flag is read with isDim and written
 * with setDim, and toString prints both fields.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MapItem extends BaseRespBean {
    private String name;
    private boolean isDim;

    public MapItem() {
    }

    public String getName() {
        return name;
    }

    public boolean isDim() {
        return isDim;
    }

    public void setDim(boolean dim) {
        isDim = dim;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MapItem{" +
                "name='" + name + '\'' +
                ", isDim=" + isDim +
                '}';
    }

    /**
     * Sets both fields at once; a null name is stored as given.
     */
    public MapItem(String name, boolean isDim) {
        this.name = name;
        this.isDim = isDim;
    }
}
