/*
 * One instance, created when getInstance first runs, owns a single DaoSession for the whole app.
 * init builds that session once, and getDao then hands out its UserProfileDao.
 */
package com.qualeza.latte.ec.database;

import android.content.Context;

import com.qualeza.latte.ec.greendao.DaoMaster;
import com.qualeza.latte.ec.greendao.DaoSession;
import com.qualeza.latte.ec.greendao.UserProfileDao;

import org.greenrobot.greendao.database.Database;

/**
 * The app's local database (greenDAO): init(Context) once when the app starts, then getDao() for
 * the stored user profile.
 */
public class DatabaseManager {

    private static final String DB_NAME = "latte_ec.db";

    private DaoSession mDaoSession = null;
    private UserProfileDao mDao = null;

    private DatabaseManager() {
    }

    private static final class Holder {
        /**
         * Class loading creates the instance lazily and thread-safely, without a lock.
         */
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Opens (and on first use creates) the database; later calls keep the open one.
     */
    public synchronized DatabaseManager init(Context context) {
        if (mDaoSession == null) {
            // The application context lets the helper outlive any activity that called init.
            final ReleaseOpenHelper helper = new ReleaseOpenHelper(context.getApplicationContext(), DB_NAME);
            // Opening for writing creates the file, and on first run the tables, through
            // DaoMaster.OpenHelper.onCreate.
            final Database db = helper.getWritableDb();
            // The session uses session identity scope, so profiles loaded through mDao are cached
            // by userId.
            mDaoSession = new DaoMaster(db).newSession();
            mDao = mDaoSession.getUserProfileDao();
        }
        return this;
    }

    /**
     * @throws IllegalStateException before init(Context)
     */
    public final UserProfileDao getDao() {
        if (mDao == null) {
            throw new IllegalStateException("DatabaseManager.init(Context) has not been called");
        }
        return mDao;
    }

    /**
     * Creates the tables on first open. There is one schema version so far, so an upgrade has
     * nothing to migrate.
     */
    private static final class ReleaseOpenHelper extends DaoMaster.OpenHelper {
        ReleaseOpenHelper(Context context, String name) {
            super(context, name);
        }
    }
}
