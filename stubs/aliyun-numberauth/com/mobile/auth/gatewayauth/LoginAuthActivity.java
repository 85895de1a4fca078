// Stand-in for Aliyun number auth's auth page (not served): the phone line, the privacy box and
// the one-key login button, with the app's registered layout laid over them. The manifest must
// declare this activity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.lang.ref.WeakReference;

public class LoginAuthActivity extends Activity {

    public static final String LOGIN_TEXT = "本机号码一键登录";

    private static WeakReference<LoginAuthActivity> shown = new WeakReference<>(null);

    static void finishShown() {
        LoginAuthActivity a = shown.get();
        if (a != null) {
            a.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper == null) {
            finish();
            return;
        }
        shown = new WeakReference<>(this);
        AuthUIConfig ui = helper.uiConfig;
        FrameLayout root = new FrameLayout(this);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView number = new TextView(this);
        // A fixed label stands where the SDK's page shows the masked phone number of the SIM in
        // use.
        number.setText("本机号码");
        number.setTextColor(ui.numberColor);
        number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ui.numberSizeDp);
        page.addView(number);
        Button login = new Button(this);
        login.setText(LOGIN_TEXT);
        page.addView(login);
        CheckBox privacy = new CheckBox(this);
        privacy.setText(ui.privacyBefore + "《" + ui.privacyOne + "》《" + ui.privacyTwo + "》");
        privacy.setChecked(ui.privacyState);
        privacy.setVisibility(ui.checkboxHidden ? View.GONE : View.VISIBLE);
        page.addView(privacy);
        login.setOnClickListener(v -> {
            if (!ui.checkboxHidden && !privacy.isChecked()) {
                Toast.makeText(this, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            helper.loginConfirmed();
        });
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AuthRegisterXmlConfig xml = helper.xmlConfig;
        if (xml != null && xml.layoutId != 0) {
            View overlay = getLayoutInflater().inflate(xml.layoutId, root, false);
            root.addView(overlay);
            if (xml.delegate != null) {
                xml.delegate.setRootView(overlay);
                xml.delegate.onViewCreated(overlay);
            }
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null) {
            helper.failed(new TokenRet(PhoneNumberAuthHelper.CODE_CANCEL, "用户取消登录", null));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (shown.get() == this) {
            shown = new WeakReference<>(null);
        }
        super.onDestroy();
    }
}
