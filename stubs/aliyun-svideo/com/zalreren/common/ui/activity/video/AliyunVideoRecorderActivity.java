// Stand-in for the Aliyun short-video recorder screen (the SDK's demo recorder, not served): there is
// no camera or recording engine here, so the screen records nothing and returns RESULT_CANCELED at once.
package com.zalreren.common.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;

public class AliyunVideoRecorderActivity extends Activity {

    public static final String VIDEO_PARAM = "video_param";

    public static void startForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoRecorderActivity.class);
        intent.putExtra(VIDEO_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
