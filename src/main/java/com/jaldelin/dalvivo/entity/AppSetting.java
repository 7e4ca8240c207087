/*
 * Holds a FileIconSetting and creates a default one with an empty Builder whenever it is read
 * while unset, so the getter never returns null.
 */
package com.jaldelin.dalvivo.entity;

public class AppSetting {

    private FileIconSetting fileIconSetting;

    public FileIconSetting getFileIconSetting() {
        if (fileIconSetting == null) {
            fileIconSetting = new FileIconSetting.Builder().build();
        }
        return fileIconSetting;
    }

    public void setFileIconSetting(FileIconSetting fileIconSetting) {
        this.fileIconSetting = fileIconSetting;
    }
}
