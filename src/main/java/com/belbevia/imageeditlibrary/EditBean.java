/*
 * Serializable holder for an image's path, width and height, with plain getters and setters. Being
 * Serializable lets it be put into an Intent or Bundle as an extra. Fields stay null or 0 until
 * they are set.
 */
package com.belbevia.imageeditlibrary;

import java.io.Serializable;

/**
 * Description: image info bean
 */
public class EditBean implements Serializable{
    private String imagePath;
    private int imageWidth;
    private int imageHeight;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
