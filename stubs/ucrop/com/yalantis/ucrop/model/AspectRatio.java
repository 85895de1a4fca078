// Stand-in for uCrop, PictureSelector fork (io.github.lucksiege:ucrop): a named crop ratio (0:0 keeps
// the image's own ratio).
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {
    private final String title;
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        this.title = title;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    protected AspectRatio(Parcel in) {
        title = in.readString();
        aspectRatioX = in.readFloat();
        aspectRatioY = in.readFloat();
    }

    public String getAspectRatioTitle() { return title; }
    public float getAspectRatioX() { return aspectRatioX; }
    public float getAspectRatioY() { return aspectRatioY; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(aspectRatioX);
        dest.writeFloat(aspectRatioY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
