/*
 * Checks under Robolectric four framework pieces. Latte's configuration becomes readable only
 * after configure() and then stays live. Flags land in the default preferences. The bank list
 * converter maps answer fields into entities. The profile DAO inserts, updates and deletes
 * records.
 */
package com.qualeza.latte.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.preference.PreferenceManager;

import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.greendao.UserProfileDao;
import com.qualeza.latte.ec.mine.convert.BankListDataConvert;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.storage.LattePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The framework pieces the screens rest on. A plain Application, so that the test does the set-up
 * the app's Application would do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkTest {

    @Test
    public void configurationIsReadableOnlyAfterConfigure() {
        // init and a with method, without configure(), leave the configuration unreadable.
        Configurator configurator = Latte.init(RuntimeEnvironment.getApplication()).withApiHost("http://host/");
        try {
            Latte.getConfiguration(ConfigKeys.API_HOST);
            // fail() throws AssertionError, which the RuntimeException catch below does not
            // swallow, so the test fails if this read succeeds.
            fail("read before configure()");
        } catch (RuntimeException expected) {
            // not ready yet
        }
        configurator.configure();
        assertEquals("http://host/", Latte.getConfiguration(ConfigKeys.API_HOST));
        // the map is live: a later setting is read too
        Latte.getConfigurator().withApiHost("http://other/");
        assertEquals("http://other/", Latte.getConfiguration(ConfigKeys.API_HOST));
        // A key that was never set reads as null, not as an error.
        assertEquals(null, Latte.getConfiguration(ConfigKeys.APP_IM_WS));
    }

    @Test
    public void appFlagIsKeptInTheDefaultPreferences() {
        Latte.init(RuntimeEnvironment.getApplication());
        LattePreference.setAppFlag("tip_argee", true);
        // Reads the file directly, past LattePreference, to show that the flag lands in the
        // default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("tip_argee", false));
    }

    @Test
    public void converterTurnsAnAnswerIntoEntities() {
        String answer = "{\"code\":200,\"data\":[{\"bank_name\":\"工商银行\",\"card_no\":\"6222 **** 1234\",\"logo\":\"l.png\",\"type\":1,\"card_id\":\"9\"},"
                + "{\"bank_name\":\"建设银行\",\"card_no\":\"6217 **** 5678\",\"logo\":\"m.png\",\"type\":2,\"card_id\":\"10\"}]}";
        List<MultipleItemEntity> entities = new BankListDataConvert().setJsonData(answer).convert();
        assertEquals(2, entities.size());
        // Entities keep the answer's order: the second one carries its bank_name as TITLE and its
        // card_id as ID, and the first one's type 1 becomes TAG as an Integer.
        assertEquals("建设银行", entities.get(1).getField(MultipleFields.TITLE));
        assertEquals("10", entities.get(1).getField(MultipleFields.ID));
        assertEquals(Integer.valueOf(1), entities.get(0).getField(MultipleFields.TAG));
        // An empty answer gives an empty list rather than an exception.
        assertTrue(new BankListDataConvert().setJsonData("").convert().isEmpty());
    }

    @Test
    public void storeKeepsAndClearsTheSignedInProfile() {
        // init returns the manager, so the DAO comes from the store just opened.
        UserProfileDao dao = DatabaseManager.getInstance().init(RuntimeEnvironment.getApplication()).getDao();
        UserProfile profile = new UserProfile();
        profile.setUserId(7);
        profile.setAccessToken("token-7");
        dao.insertOrReplace(profile);
        assertEquals("token-7", dao.loadAll().get(0).getAccessToken());
        profile.setAccessToken("token-8");
        dao.update(profile);
        // update changes the record already stored instead of adding one, so a single row remains
        // and it holds the new token.
        assertEquals(1, dao.loadAll().size());
        assertEquals("token-8", dao.loadAll().get(0).getAccessToken());
        dao.deleteAll();
        assertTrue(dao.loadAll().isEmpty());
    }
}
