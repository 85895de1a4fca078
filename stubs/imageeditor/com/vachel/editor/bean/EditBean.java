// Stand-in for vachel ImageEditor (com.vachel.editor): the saved result of an edit.
package com.vachel.editor.bean;

import java.io.Serializable;

public class EditBean implements Serializable {
    private final String imagePath;
    private final int imageWidth;
    private final int imageHeight;

    public EditBean(String imagePath, int imageWidth, int imageHeight) {
        this.imagePath = imagePath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public String getImagePath() { return imagePath; }
    public int getImageWidth() { return imageWidth; }
    public int getImageHeight() { return imageHeight; }
}
