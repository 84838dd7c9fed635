/*
 * Maps UserProfile to one SQLite row of seventeen columns and back again. The order of Properties
 * ties everything together: ordinal n is the n-th column in createTable, bind index n + 1 in both
 * bindValues methods, and cursor offset + n in the readers, so adding or moving a field means
 * changing all of these in step. Strings map to nullable TEXT, while ints and the long key map to
 * NOT NULL INTEGER. A null string is stored as SQL NULL and read back as null.
 */
package com.qualeza.latte.ec.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualeza.latte.ec.database.UserProfile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_PROFILE" (entity UserProfile, key userId), in the form greenDAO 3.3.0's
 * generator writes (this build runs no generator). Values reach SQL only as bound parameters.
 */
public class UserProfileDao extends AbstractDao<UserProfile, Long> {

    /**
     * The statements below write the table name out as a literal, so renaming means changing them
     * too.
     */
    public static final String TABLENAME = "USER_PROFILE";

    /**
     * Properties of entity UserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * userId is the primary key (the true flag) and the only long; every int property maps to
         * a NOT NULL column because a Java int can't hold null.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "USER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property AccessToken = new Property(5, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Code = new Property(7, String.class, "code", false, "CODE");
        public final static Property Wechat = new Property(8, String.class, "wechat", false, "WECHAT");
        public final static Property LoginNum = new Property(9, int.class, "loginNum", false, "LOGIN_NUM");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Generalize_id = new Property(11, int.class, "generalize_id", false, "GENERALIZE_ID");
        public final static Property TypeName = new Property(12, String.class, "typeName", false, "TYPE_NAME");
        public final static Property HighName = new Property(13, String.class, "highName", false, "HIGH_NAME");
        public final static Property RepaiType = new Property(14, int.class, "repaiType", false, "REPAI_TYPE");
        public final static Property IsRealID = new Property(15, int.class, "isRealID", false, "IS_REAL_ID");
        public final static Property ShareStyle = new Property(16, int.class, "shareStyle", false, "SHARE_STYLE");
    }


    /**
     * Builds a DAO without a session; DaoSession uses the constructor below, which takes the
     * session.
     */
    public UserProfileDao(DaoConfig config) {
        super(config);
    }

    public UserProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false the statement fails on an existing table. USER_ID as INTEGER
        // PRIMARY KEY is SQLite's rowid, so a plain insert of a userId that is already stored
        // fails on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROFILE\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"GENDER\" TEXT," + // 3: gender
                "\"ADDRESS\" TEXT," + // 4: address
                "\"ACCESS_TOKEN\" TEXT," + // 5: accessToken
                "\"PHONE\" TEXT," + // 6: phone
                "\"CODE\" TEXT," + // 7: code
                "\"WECHAT\" TEXT," + // 8: wechat
                "\"LOGIN_NUM\" INTEGER NOT NULL ," + // 9: loginNum
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"GENERALIZE_ID\" INTEGER NOT NULL ," + // 11: generalize_id
                "\"TYPE_NAME\" TEXT," + // 12: typeName
                "\"HIGH_NAME\" TEXT," + // 13: highName
                "\"REPAI_TYPE\" INTEGER NOT NULL ," + // 14: repaiType
                "\"IS_REAL_ID\" INTEGER NOT NULL ," + // 15: isRealID
                "\"SHARE_STYLE\" INTEGER NOT NULL );"); // 16: shareStyle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropAllTables passes true, so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfile entity) {
        // The statement is reused for many entities, and clearing first makes each skipped null
        // string bind as NULL instead of keeping the previous entity's value: after saving a
        // profile named "A", saving one with a null name leaves parameter 2 unbound, which is
        // NULL.
        stmt.clearBindings();
        // Parameters are 1-based: userId is property 0 and binds at 1, and shareStyle, property
        // 16, binds at 17.
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }

        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(9, wechat);
        }
        // The int columns are NOT NULL and always bound, so they never stay empty.
        stmt.bindLong(10, entity.getLoginNum());
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getGeneralize_id());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(13, typeName);
        }

        String highName = entity.getHighName();
        if (highName != null) {
            stmt.bindString(14, highName);
        }
        stmt.bindLong(15, entity.getRepaiType());
        stmt.bindLong(16, entity.getIsRealID());
        stmt.bindLong(17, entity.getShareStyle());
    }

    /**
     * Does the same binding as the DatabaseStatement version for a platform SQLiteStatement, so
     * the two methods must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfile entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }

        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(9, wechat);
        }
        stmt.bindLong(10, entity.getLoginNum());
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getGeneralize_id());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(13, typeName);
        }

        String highName = entity.getHighName();
        if (highName != null) {
            stmt.bindString(14, highName);
        }
        stmt.bindLong(15, entity.getRepaiType());
        stmt.bindLong(16, entity.getIsRealID());
        stmt.bindLong(17, entity.getShareStyle());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The column at offset holds the key.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserProfile readEntity(Cursor cursor, int offset) {
        // Arguments follow property order, which must match the order of UserProfile's constructor
        // parameters; swapping two columns of the same type, such as name and avatar, would
        // compile and mix up the data.
        UserProfile entity = new UserProfile( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accessToken
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // code
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wechat
            cursor.getInt(offset + 9), // loginNum
            cursor.getInt(offset + 10), // type
            cursor.getInt(offset + 11), // generalize_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // typeName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // highName
            cursor.getInt(offset + 14), // repaiType
            cursor.getInt(offset + 15), // isRealID
            cursor.getInt(offset + 16) // shareStyle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserProfile entity, int offset) {
        // Overwrites every field of an existing object in place, so that same object takes a
        // reloaded row and anyone holding it sees the change.
        entity.setUserId(cursor.getLong(offset + 0));
        // A NULL TEXT column becomes null, matching how bindValues stored it.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccessToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWechat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The NOT NULL columns never hold NULL, so getInt needs no check.
        entity.setLoginNum(cursor.getInt(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setGeneralize_id(cursor.getInt(offset + 11));
        entity.setTypeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHighName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRepaiType(cursor.getInt(offset + 14));
        entity.setIsRealID(cursor.getInt(offset + 15));
        entity.setShareStyle(cursor.getInt(offset + 16));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserProfile entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid that SQLite returns is the key itself, so writing
        // it back leaves userId as stored and lets the session cache the entity by it.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserProfile entity) {
        // A null entity has no key; otherwise the primitive userId is boxed, so every non-null
        // entity yields a key, 0 included.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfile entity) {
        // userId is a primitive long, so every entity carries a value; this method always throws
        // instead of telling a set key from an unset one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
