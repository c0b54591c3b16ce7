/*
 * Pairs an image's file path with a selection flag that the adapters toggle and count.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore;

public class ImageData {

    String path;
    boolean isSelcted;


    public ImageData(String path, boolean selectedimg){
        this.path=path;
        this.isSelcted =selectedimg;

    }

    /**
     * The flag stays at Java's default false, so the image starts unselected.
     */
    public ImageData(String path){
        this.path=path;
    }

    /**
     * Returns the same field as getPath.
     */
    public String getFilePath_appolo(){
        return path;
    }

    public String getPath() {
        return path;
    }

    public boolean getSelection_appolo(){
        return this.isSelcted;
    }
    public void setSelction_appolo(boolean isSelcted){
        this.isSelcted=isSelcted;
    }
}
