package com.zalreren.common;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.zalreren.common.entity.PetBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.MoshiUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job C50: add a vet-visit record for a pet. */
public class PetToolJobsTest extends AppTestCase {

    private Activity medicalForm(String phone) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        PetBean pet = MoshiUtil.INSTANCE.getMoshiBuild().adapter(PetBean.class)
                .fromJson("{\"petId\":\"17801\",\"petNickname\":\"咪咪\",\"petKindId\":\"1\"}");
        ARouter.getInstance().build("/common/addMedical").withSerializable("petEntity", pet).navigation();
        Activity form = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.addMedicalHospitalEdit)).setText("城南宠物医院");
        ((EditText) form.findViewById(R.id.addMedicalDiseaseEdit)).setText("肠胃炎");
        return form;
    }

    @Test
    public void c50_addsAVetVisitRecord() throws Exception {
        Activity form = medicalForm("13800000174");
        form.findViewById(R.id.addMedicalTimeRoot).performClick();
        AppHost.idle();
        AppHost.click(form, "确定");
        ((TitleBar) form.findViewById(R.id.addMedicalBar)).getRightView().performClick();
        AppHost.waitUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}
