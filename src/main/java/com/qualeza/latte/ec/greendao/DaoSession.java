/*
 * Builds one UserProfileDao from the configuration DaoMaster registered, gives it its own identity
 * scope, and registers it so the session's generic entity methods reach it.
 */
package com.qualeza.latte.ec.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.qualeza.latte.ec.database.UserProfile;

/**
 * Session of the app's greenDAO schema (greenDAO 3.3.0 generated form): holds the DAO of each
 * entity, here UserProfileDao.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userProfileDaoConfig;

    private final UserProfileDao userProfileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the identity scope per session instead of putting it on the map that
        // DaoMaster shares.
        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);

        registerDao(UserProfile.class, userProfileDao);
    }

    public void clear() {
        // Forgets cached profiles, so later loads read them from the database again.
        userProfileDaoConfig.clearIdentityScope();
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

}
