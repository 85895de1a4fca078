/*
 * Tests that each recommended list shows a card for a record seeded on the test server, and that
 * clicking the card starts the matching detail screen with that record's id. Each test calls
 * AppHost.agree(), seeds one record in CITY, stores CITY as the current city and then hosts the
 * fragment. host() commits the fragment at once, and card() polls the list until a row whose title
 * matches the seeded name is laid out.
 */
package com.zalreren.serve;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.serve.ui.activity.FosterDetailActivity;
import com.zalreren.serve.ui.activity.PairDetailActivity;
import com.zalreren.serve.ui.fragment.RecommendFosterFragment;
import com.zalreren.serve.ui.fragment.RecommendPairFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Job SB2: the recommended foster places and pairs, each a card list that opens the detail. Nothing
 * in the app hosts the two fragments, so the test puts each in a plain activity.
 */
public class RecommendJobsTest extends AppTestCase {

    /** The city the two lists ask about; the recommended records are seeded in it. */
    private static final String CITY = "926926";

    private static Activity host(Fragment fragment) {
        // A bare AppCompatActivity is enough because the fragment brings its own layout, and it
        // goes into android.R.id.content, the window's root content view.
        Activity host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // commitNow, not commit, so the fragment's view already exists on return and findViewById
        // on the list finds it.
        return host;
    }

    /** The card of the list whose name reads the text, once it is shown. */
    private static View card(Activity host, int listId, String name) {
        RecyclerView list = host.findViewById(listId);
        // A one-element array lets the polling lambda hand the matching row back, since a lambda
        // may only capture effectively final locals.
        View[] found = new View[1];
        // The list fills only after the recommendation request is answered, so this polls instead
        // of reading the rows once; only rows already laid out as children are scanned.
        AppHost.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.nameTv);
                // Rows without a nameTv view are skipped; contentEquals compares the CharSequence
                // directly, so spans in the title do not matter.
                if (title != null && name.contentEquals(title.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void opensARecommendedFosterPlace() {
        AppHost.agree();
        AppHost.server().add("{\"fosterage_place\":[{\"fosteragePlaceId\":\"926001\",\"fosteragePlaceCityCode\":\"" + CITY + "\",\"fosteragePlaceName\":\"推荐的阳光寄养屋\","
                + "\"fosteragePlaceArea\":\"80\",\"fosteragePlaceFloor\":\"3\",\"fosteragePlaceImage\":\"\",\"fosteragePlacePoi\":\"杭州市,西湖区\","
                + "\"fosteragePlaceStatus\":\"1\",\"fosteragePlaceAuditResult\":\"1\",\"distance\":\"1.2km\",\"evaluationNum\":\"4\",\"score\":\"4.5\"}]}");
        // Stored before the fragment is created, so the list asks the server about the city the
        // record was seeded in.
        SPHelper.INSTANCE.setCityCode(CITY);
        Activity host = host(RecommendFosterFragment.Companion.newInstance());

        card(host, R.id.recFosterRv, "推荐的阳光寄养屋").performClick();
        Intent next = AppHost.nextStarted(host);
        assertEquals(FosterDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra must carry the seeded fosteragePlaceId, which shows the card passes on its own
        // record's id.
        assertEquals("926001", next.getStringExtra("fosterPlaceId"));
    }

    @Test
    public void opensARecommendedPair() {
        AppHost.agree();
        AppHost.server().add("{\"pair\":[{\"pairId\":\"926101\",\"pairCityCode\":\"" + CITY + "\",\"pairTitle\":\"推荐的布偶找对象\",\"breedName\":\"布偶猫\",\"distance\":\"2km\","
                + "\"pairAddress\":\"西湖区\",\"pairAuditResult\":\"1\",\"pairPaid\":\"0\",\"pairPetBirthday\":\"2024-01-01\",\"pairPetGender\":\"1\","
                + "\"pairPetImage\":\"\",\"pairPoi\":\"杭州市,西湖区\",\"pairStatus\":\"1\",\"petNickname\":\"团子\",\"score\":\"5\"}]}");
        SPHelper.INSTANCE.setCityCode(CITY);
        Activity host = host(RecommendPairFragment.Companion.newInstance());

        card(host, R.id.recPairRv, "推荐的布偶找对象").performClick();
        Intent next = AppHost.nextStarted(host);
        assertEquals(PairDetailActivity.class.getName(), next.getComponent().getClassName());
        // Same check for pairs: the seeded pairId travels to PairDetailActivity under the pairId
        // extra.
        assertEquals("926101", next.getStringExtra("pairId"));
    }
}
