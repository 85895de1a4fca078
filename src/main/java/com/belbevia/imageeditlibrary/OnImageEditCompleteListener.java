package com.belbevia.imageeditlibrary;

import java.io.Serializable;

/**
 * Description: interface for edit image complete callback
 * Param:
 * 1. editBean: edit image info
 */
public interface OnImageEditCompleteListener extends Serializable{
    /**
     * The listener is Serializable so it can be passed in extras, and implementations must
     * serialize too.
     */
    void onImagePickComplete(EditBean editBean);
}
