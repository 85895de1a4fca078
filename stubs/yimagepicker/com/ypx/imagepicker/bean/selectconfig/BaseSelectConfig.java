// Stand-in for YImagePicker (com.ypx.yimagepicker): how many and which items may be picked.
package com.ypx.imagepicker.bean.selectconfig;

import java.io.Serializable;

public class BaseSelectConfig implements Serializable {
    private int maxCount = 9;
    private boolean singlePickAutoComplete;
    private boolean videoSinglePickAndAutoComplete;
    private boolean onlyShowVideo;

    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public boolean isSinglePickAutoComplete() { return singlePickAutoComplete; }
    public void setSinglePickAutoComplete(boolean value) { singlePickAutoComplete = value; }
    public boolean isVideoSinglePickAndAutoComplete() { return videoSinglePickAndAutoComplete; }
    public void setVideoSinglePickAndAutoComplete(boolean value) { videoSinglePickAndAutoComplete = value; }
    public boolean isOnlyShowVideo() { return onlyShowVideo; }
    public void setOnlyShowVideo(boolean value) { onlyShowVideo = value; }
}
